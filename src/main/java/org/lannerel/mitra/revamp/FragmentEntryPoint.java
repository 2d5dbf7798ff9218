package org.lannerel.mitra.revamp;

import pages.PageDetailFragmentInjector;
import pages.PageFragmentInjector;
import pages.PageListFragmentInjector;
import panels.PanelDetailFragmentInjector;
import panels.PanelFragmentInjector;
import panels.PanelListFragmentInjector;
import screens.ScreenDetailFragmentInjector;
import screens.ScreenFragmentInjector;
import screens.ScreenListFragmentInjector;
import sections.SectionFragmentInjector;
import tabs.TabDetailFragmentInjector;
import tabs.TabFragmentInjector;
import tabs.TabListFragmentInjector;

/**
 * Fragment component contract; FragmentCImpl must give one inject method for each injector
 * interface listed here.
 */
public abstract class FragmentEntryPoint implements lc.c_2, oc.a_2.b_2, qc.a_2,
        PageFragmentInjector,
        PageListFragmentInjector,
        PageDetailFragmentInjector,
        PanelFragmentInjector, PanelListFragmentInjector,
        PanelDetailFragmentInjector, ScreenFragmentInjector, ScreenListFragmentInjector,
        ScreenDetailFragmentInjector, SectionFragmentInjector,
        TabFragmentInjector,
        TabListFragmentInjector,
        TabDetailFragmentInjector {
}

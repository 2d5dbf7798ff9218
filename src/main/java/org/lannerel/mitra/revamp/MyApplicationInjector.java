package org.lannerel.mitra.revamp;

// Members injection for MyApplication
public interface MyApplicationInjector {
    /**
     * Implemented by the application component; called once from injectIfNecessary.
     */
    void injectApplication(MyApplication app);
}

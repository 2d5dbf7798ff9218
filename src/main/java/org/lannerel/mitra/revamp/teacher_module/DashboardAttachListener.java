/*
 * Lets BaseTeacherActivity pass the dashboard to its component without naming the component's
 * concrete type.
 */
package org.lannerel.mitra.revamp.teacher_module;

/**
 * Implemented by the generated activity component; BaseTeacherActivity casts that component to this
 * type and hands it the dashboard once a context is available.
 */
public interface DashboardAttachListener {
    void injectElTeacherDashboard(ElTeacherDashboard dashboard);
}

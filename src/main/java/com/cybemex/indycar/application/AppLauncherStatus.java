/*
 * Lists launcher stages, each with a fixed number from 1 (AT_LICENSE) to 6 (FINISHED) that
 * getNumber returns.
 */
package com.cybemex.indycar.application;

public enum AppLauncherStatus
{
    AT_LICENSE(1),
    AT_PERSONALIZATION(2),
    AT_FAVORITES_SELECT(3),
    AT_TEAM_SELECT(4),
    AT_NOTIFICATIONS(5),
    FINISHED(6);

    private final int number;

    public int getNumber()
    {
        return number;
    }

    AppLauncherStatus(final int number)
    {
        this.number = number;
    }
}

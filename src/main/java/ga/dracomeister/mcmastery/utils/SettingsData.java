/*
 * Binds one settings path and reads or writes it in the static player and plugin settings held by
 * SettingsManager.
 */
package ga.dracomeister.mcmastery.utils;

import ga.dracomeister.mcmastery.managers.SettingsManager;

public class SettingsData {
    private final String path;

    public SettingsData(String path) {
        this.path = path;
    }

    public Object getPlayerSettings() {
        Object result = SettingsManager.playerSettings.get(path);
        // A missing value comes back as the Integer 0, not null, so callers cannot use null to
        // detect absence.
        if (result == null) {
            result = 0;
        }
        return result;
    }

    public void setPlayerSettings(Object data) {
        SettingsManager.playerSettings.set(path, data);
    }

    public boolean getPlayerBoolean() {
        return SettingsManager.playerSettings.getBoolean(path);
    }

    public Object getConfigSettings() {
        Object result = SettingsManager.pluginSettings.get(path);
        if (result == null) {
            result = 0;
        }
        return result;
    }
}

// Stand-in for the Minecraft server (Bukkit API), not the real one: only what the plug-in calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

    private final FileConfiguration config;
    private boolean copyDefaults;

    FileConfigurationOptions(FileConfiguration config) {
        this.config = config;
    }

    /**
     * True copies each default whose path holds nothing into the values, which are then saved.
     */
    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        config.copyDefaults();
        return this;
    }

    boolean copyDefaults() {
        return copyDefaults;
    }
}

/*
 * Forwards every read and write of value to SettingsBridge, storing nothing itself.
 */
package app.ui

class SettingsStore private constructor() {
    var value: String
        get() = SettingsBridge.read()
        set(p) {
            SettingsBridge.write(p)
        }
}

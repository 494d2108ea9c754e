// Stands in for the unidentified settings type that AbstractValueStore.apply takes.
package config;

public class Settings {
}

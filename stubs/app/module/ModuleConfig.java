// Stands in for the module instance of a Dagger-generated Firebase component.
package app.module;

public class ModuleConfig {
}

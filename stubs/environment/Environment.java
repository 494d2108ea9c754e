// Stands in for Firebase measurement's environment holder (returned by ServiceScope.getEnvironment).
package environment;

public class Environment {
}

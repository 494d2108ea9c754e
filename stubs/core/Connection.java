// Stands in for the connection type of the unidentified message library behind protocol/*.
package core;

public class Connection {
}

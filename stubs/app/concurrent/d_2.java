// Stands in for the unidentified library type of MaterialUtils' static cache field (declared only).
package app.concurrent;

public class d_2 {
}

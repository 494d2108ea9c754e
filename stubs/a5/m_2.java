// Stands in for datatransport-cct's BatchedLogRequest (the uploaded body).
package a5;

public class m_2 {
}

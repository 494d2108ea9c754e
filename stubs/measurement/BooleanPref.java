// Stands in for Firebase measurement's boolean preference.
package measurement;

public class BooleanPref {
    public boolean value;

    public void a(boolean value) {
        this.value = value;
    }
}

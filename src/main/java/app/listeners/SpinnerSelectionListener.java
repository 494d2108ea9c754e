/*
 * Handles spinner selection events, with the mode given at construction deciding both the target's
 * type and the action. Mode 0 records the chosen country on the verification screen and replaces
 * the city spinner's adapter with that country's city array. Mode 1 records the chosen city. Any
 * other mode calls setListSelectionHidden(false) on the c field of an m.c2_2 target when a valid
 * position is selected. When nothing is selected, modes 0 and 1 reset the stored country or city
 * to an empty string.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.VerificationActivity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    /**
     * Typed as Object because the modes cast it to different classes.
     */
    public final Object target;

    public SpinnerSelectionListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    private final void ignoreSelection(AdapterView<?> adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0: {
                VerificationActivity activity = (VerificationActivity) this.target;
                // The item's toString text is both stored and used as the switch key, so it must
                // match the case labels exactly.
                activity.selectedCountry = adapterView.getItemAtPosition(i).toString();
                // Fill the city spinner with the cities of the chosen country.
                int citiesArray;
                // Any country without its own case, including an empty string, falls to the
                // default and gets the Kenya city list.
                switch (activity.selectedCountry) {
                    case "United States":
                        citiesArray = R.array.us_cities;
                        break;
                    case "Uganda":
                        citiesArray = R.array.uganda_cities;
                        break;
                    case "United Kingdom":
                        citiesArray = R.array.uk_cities;
                        break;
                    case "Ethiopia":
                        citiesArray = R.array.ethiopia_cities;
                        break;
                    case "Nigeria":
                        citiesArray = R.array.nigeria_cities;
                        break;
                    case "Egypt":
                        citiesArray = R.array.egypt_cities;
                        break;
                    case "Sudan":
                        citiesArray = R.array.sudan_cities;
                        break;
                    case "South Africa":
                        citiesArray = R.array.south_africa_cities;
                        break;
                    default:
                        citiesArray = R.array.kenya_cities;
                        break;
                }
                // A new adapter is built on each country change, replacing the previous city list
                // in the spinner.
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, citiesArray,
                        android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.citySpinner.setAdapter(adapter);
                return;
            }
            case 1:
                ((VerificationActivity) this.target).selectedCity = adapterView.getItemAtPosition(i).toString();
                return;
            default:
                // -1 is AdapterView.INVALID_POSITION, so nothing happens unless a real item is
                // selected.
                if (i != -1) {
                    m.r1_2 dropDownList = ((m.c2_2) this.target).c;
                    // The field may be null, so the call is guarded.
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                    }
                }
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
        int i = this.mode;
        switch (i) {
            case 0:
                ((VerificationActivity) this.target).selectedCountry = "";
                return;
            case 1:
                ((VerificationActivity) this.target).selectedCity = "";
                return;
            // Other modes have nothing to reset.
            default:
                return;
        }
    }
}

package co.weldania.core.types;

/**
 * A place an anchor hides from: a country and, optionally, one of its cities.
 */
public class AnchorHideType {

    /**
     * Both fields are final, set only by the constructor.
     */
    public final String countryCode;
    public final String city;

    public AnchorHideType(String countryCode, String city) {
        this.countryCode = countryCode;
        this.city = city;
    }
}

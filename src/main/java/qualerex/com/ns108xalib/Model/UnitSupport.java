package qualerex.com.ns108xalib.Model;

/**
 * One control unit of the camera; type 5 is the processing unit.
 */
public class UnitSupport {
    private int unitType;

    public int getUnitType() {
        return unitType;
    }
}

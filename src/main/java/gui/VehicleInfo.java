/*
 * Holds the chosen vehicle count, which is 0 until setNumberOfVehicles runs.
 */
package gui;

public class VehicleInfo {
	int vehNumber;

	@SuppressWarnings("unused")
	private VehicleChoiceNumberPanel vehchoicenumber;

	public int getNumberOfVehicles() {
		return vehNumber;
	}

	public void setNumberOfVehicles(int num) {
		vehNumber = num;
	}

}

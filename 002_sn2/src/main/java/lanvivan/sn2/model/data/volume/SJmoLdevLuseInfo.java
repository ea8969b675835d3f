package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;


public class SJmoLdevLuseInfo extends SJmoLdevIndex {

	private ArrayList alLUSELdevIndex = new ArrayList();

	public ArrayList getAlLUSELdevIndex() {
		return alLUSELdevIndex;
	}

	public void setAlLUSELdevIndex(ArrayList alLUSELdevIndex) {
		this.alLUSELdevIndex = alLUSELdevIndex;
	}
}

package lanvivan.sn2.model.data.rsg;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoRSGgetAllRsgs extends SJmoModelData_Base {

	private boolean bHfbInstall = false;

	public boolean isBHfbInstall() {
		return bHfbInstall;
	}

	public void setBHfbInstall(boolean bHfbInstall) {
		this.bHfbInstall = bHfbInstall;
	}

	private ArrayList<SJmoRSGgetRsg> rsgs = null;

	public ArrayList<SJmoRSGgetRsg> getRsgs() {
		return rsgs;
	}

	public void setRsgs(ArrayList<SJmoRSGgetRsg> rsgs) {
		this.rsgs = rsgs;
	}
}

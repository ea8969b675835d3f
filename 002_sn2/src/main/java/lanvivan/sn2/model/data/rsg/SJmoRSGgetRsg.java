package lanvivan.sn2.model.data.rsg;

import java.util.ArrayList;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

import lanvivan.sn2.model.data.volume.SJmoPgIndex;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;


import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoRSGgetRsg extends SJmoModelData_Base {

	private ArrayList<SJmoHostGroupIndex> hostGrps = null;

	public ArrayList<SJmoHostGroupIndex> getHostGrps() {
		return hostGrps;
	}

	public void setHostGrps(ArrayList<SJmoHostGroupIndex> hostGrps) {
		this.hostGrps = hostGrps;
	}

	private ArrayList<SJmoLdevIndex> ldevs = null;

	public ArrayList<SJmoLdevIndex> getLdevs() {
		return ldevs;
	}

	public void setLdevs(ArrayList<SJmoLdevIndex> ldevs) {
		this.ldevs = ldevs;
	}

	private ArrayList<SJmoPortIndex> ports = null;

	public ArrayList<SJmoPortIndex> getPorts() {
		return ports;
	}

	public void setPorts(ArrayList<SJmoPortIndex> ports) {
		this.ports = ports;
	}

	private SJmoRSGInfo rsgInfo = null;

	public SJmoRSGInfo getRsgInfo() {
		return rsgInfo;
	}

	public void setRsgInfo(SJmoRSGInfo rsgInfo) {
		this.rsgInfo = rsgInfo;
	}

	private ArrayList<SJmoPgIndex> vdevs = null;

	public ArrayList<SJmoPgIndex> getVdevs() {
		return vdevs;
	}

	public void setVdevs(ArrayList<SJmoPgIndex> vdevs) {
		this.vdevs = vdevs;
	}
}

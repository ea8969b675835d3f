/*
 * Builds the model of one resource group from its device record. The ID, the nickname and an
 * optional vbox index go into an SJmoRSGInfo. The LDEV, host group, PG and port arrays are each
 * converted into lists of index objects. This constructor creates every list even when the device
 * array is null, so its getters return empty lists. After the no-argument constructor they return
 * null.
 */
package lanvivan.sn2.model.data.rsg;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.serverux.dataimpl.RSGsetPort;
import lanvivan.serverux.dataimpl.RSGsetPg;
import lanvivan.serverux.dataimpl.RSGsetHostGroup;
import lanvivan.serverux.dataimpl.RSGsetLdev;
import lanvivan.serverux.dataimpl.RSGsetRSG;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import java.util.ArrayList;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoRSGgetRsg)。装置から読んだ情報を保持する。
 * </PRE>
 */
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

	/**
	 * Carries the ID, name and vbox index, so callers read them through this object and not
	 * through fields on SJmoRSGgetRsg.
	 */
	private SJmoRSGInfo rsgInfo = null;

	public SJmoRSGInfo getRsgInfo() {
		return rsgInfo;
	}

	public void setRsgInfo(SJmoRSGInfo rsgInfo) {
		this.rsgInfo = rsgInfo;
	}

	/**
	 * Filled from the device's PG array, so each element is a PG index (FB4 and PG number) and not
	 * a separate VDEV type.
	 */
	private ArrayList<SJmoPgIndex> vdevs = null;

	public ArrayList<SJmoPgIndex> getVdevs() {
		return vdevs;
	}

	public void setVdevs(ArrayList<SJmoPgIndex> vdevs) {
		this.vdevs = vdevs;
	}

	public SJmoRSGgetRsg() {
	}

	/**
	 * 装置の1リソースグループ分の情報(ID、名前、仮想ストレージと割り当て資源)から作る。
	 */
	public SJmoRSGgetRsg(RSGsetRSG rmiData) throws SJmoException {
		if (null == rmiData) {
			// Thrown before anything is built, so no half-filled object escapes.
			throw SJmoUtility.getException(201, 23, 107000, "SJmoRSGgetRsg", "SJmoRSGgetRsg");
		}
		SJmoRSGInfo info = new SJmoRSGInfo();
		// Going through setRsgId also resets the cached index key of info.
		info.setRsgId(rmiData.getRsgId());
		// A null nickname is stored as "", so getRsgName never hands back null from this path.
		info.setRsgName(null == rmiData.getNickname() ? "" : rmiData.getNickname());
		// The vbox index is set only when the device sends one. Otherwise info keeps null, which
		// callers must check.
		if (null != rmiData.getVboxIndex()) {
			SJmoHUVMvboxIndex vbox = new SJmoHUVMvboxIndex();
			// Only the vbox ID is copied across; a new SJmoHUVMvboxIndex is created instead of
			// keeping the device object.
			vbox.setIVboxId(rmiData.getVboxIndex().getVboxId());
			info.setVboxIndex(vbox);
		}
		this.setRsgInfo(info);
		ArrayList<SJmoLdevIndex> ldevs = new ArrayList<SJmoLdevIndex>();
		if (null != rmiData.getLdevs()) {
			// Elements are used without a null check, unlike the list in SJmoRSGgetAllRsgs.
			for (RSGsetLdev rmi : rmiData.getLdevs()) {
				SJmoLdevIndex ldev = new SJmoLdevIndex();
				// The LDKC, CU and LDEV numbers are passed in that order to form one LDEV index.
				ldev.setLdevIndex(rmi.getSLDKC(), rmi.getSCU(), rmi.getSLDEV());
				ldevs.add(ldev);
			}
		}
		this.setLdevs(ldevs);
		ArrayList<SJmoHostGroupIndex> hostGrps = new ArrayList<SJmoHostGroupIndex>();
		if (null != rmiData.getHostGroups()) {
			for (RSGsetHostGroup rmi : rmiData.getHostGroups()) {
				SJmoHostGroupIndex hg = new SJmoHostGroupIndex();
				// A host group index is keyed by both its port and its host group ID.
				hg.setSPort(rmi.getSPort());
				hg.setSHostGroup(rmi.getSHostGroupId());
				hostGrps.add(hg);
			}
		}
		this.setHostGrps(hostGrps);
		ArrayList<SJmoPgIndex> vdevs = new ArrayList<SJmoPgIndex>();
		if (null != rmiData.getPgs()) {
			for (RSGsetPg rmi : rmiData.getPgs()) {
				SJmoPgIndex pg = new SJmoPgIndex();
				// Each PG entry supplies its FB4 value and its PG number.
				pg.setFB4(rmi.getIFB4());
				pg.setPG(rmi.getIPG());
				vdevs.add(pg);
			}
		}
		this.setVdevs(vdevs);
		ArrayList<SJmoPortIndex> ports = new ArrayList<SJmoPortIndex>();
		if (null != rmiData.getPorts()) {
			for (RSGsetPort rmi : rmiData.getPorts()) {
				SJmoPortIndex port = new SJmoPortIndex();
				// Only the port number is carried into the port index.
				port.setSPort(rmi.getSPort());
				ports.add(port);
			}
		}
		this.setPorts(ports);
	}
}

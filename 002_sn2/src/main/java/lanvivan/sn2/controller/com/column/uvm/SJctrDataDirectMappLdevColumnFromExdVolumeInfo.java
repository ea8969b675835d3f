/*
 * Shows, for an external volume with the data direct mapping attribute, the LDEV it is mapped to,
 * reusing the parent's LDEV id column for display and sorting. For each row, getNeedModelData
 * finds the volume's parity group in the virtual PG list, takes that group's first LDEV and looks
 * up its detail. If the detail has the BDM flag, the connected LDEV is returned and remembered per
 * volume in exdVolDMLdevMap. getObject, the comparator and the link action read that map
 * afterwards, so they depend on getNeedModelData having run for the row. A shared sentinel index
 * marks rows that should show an empty cell.
 */
package lanvivan.sn2.controller.com.column.uvm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColummnFromLdevIndex;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrDataDirectMappLdevColumnFromExdVolumeInfo extends SJctrLdevIdColummnFromLdevIndex {

	protected static final String GUID_DDIM_LDEV = "DATA_DIRECT_MAP_LDEV";
	/**
	 * Sentinel compared by identity: rows carrying it show an empty string and sort as one group.
	 */
	protected static final SJmoLdevIndex defaultLdevIndex = new SJmoLdevIndex();
	/**
	 * Starts as a shared empty map and is replaced by a HashMap on the first put, sized to the
	 * table's row count.
	 */
	protected Map<SJmoExdVolumeInfo, SJmoLdevIndex> exdVolDMLdevMap = Collections.emptyMap();

	public SJctrDataDirectMappLdevColumnFromExdVolumeInfo(String key) {
		super(key);
		setPartsId(GUID_DDIM_LDEV);
	}



	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Adds to the parent's kinds, so the list returned by the parent must be modifiable.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetExdVolumeInfoMgr.class);
		list.add(SJmoGetExDVirtualPgInfo.class);
		return list;
	}



	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list = new ArrayList<Object>();
		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)index;
		EXDExternalVolumeEx exdVolEx = (EXDExternalVolumeEx)volumeInfo.getRmiExdVolumeInfo();
		// Non-DDM volumes return an empty list, which toDispString shows as "-".
		if (!exdVolEx.isDDMAttribute()) {
			return list;
		}
		SJmoLdevIndex startLdev = getStartLdev(volumeInfo, modelData);
		// No matching PG, or a PG with zero LDEVs, gives the sentinel and an empty cell.
		if (startLdev == null) {

			list.add(defaultLdevIndex);
			return list;
		}
		SJmoLdevDetail ldevDtl = getLdevDetail(startLdev, modelData);
		if (ldevDtl == null) {

			// A null entry means no detail was found; toDispString passes it to the parent because
			// it is not the sentinel.
			list.add(null);
		} else {
			// When BDM is false nothing is added, so the cell shows "-".
			if (ldevDtl.getBDM()) {
				SJmoLdevIndex dmLdev = ldevDtl.getCnctLDEVIndex();
				if (dmLdev != null) {

					// The check repeats on every put, but after the first put the map is no longer
					// empty, so it is created only once.
					if( exdVolDMLdevMap.isEmpty() ){
						exdVolDMLdevMap = new HashMap<SJmoExdVolumeInfo, SJmoLdevIndex>( getTable().getRowCount() );
					}
					// Example: a DDM volume whose PG holds 3 LDEVs starting at X, where X's detail
					// has BDM set and connected LDEV Y, stores volume to Y here, and the cell
					// shows Y.
					exdVolDMLdevMap.put(volumeInfo, dmLdev);
					list.add(dmLdev);
				} else {

					list.add(defaultLdevIndex);
				}
			}
		}

		return list;
	}



	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		if (!dataList.isEmpty()) {
			SJmoLdevIndex ldev = (SJmoLdevIndex)dataList.get(0);


			// Identity test against the sentinel; another index that is equal but not the same
			// object is still shown by the parent.
			if (ldev != null && ldev == defaultLdevIndex) {

				ret = "";
			} else {
				ret = super.toDispString(dataList);
			}
		}
		return ret;
	}



	@Override
	protected Object getObject(Map<String, Object> dat) {
		SJmoExdVolumeInfo primaryKeyObj = (SJmoExdVolumeInfo)getPrimaryKeyObject(dat);
		SJmoLdevIndex ddmLdev = getDMLdev(primaryKeyObj);
		if (ddmLdev == null) {
			ddmLdev = defaultLdevIndex;
		}
		return ddmLdev;
	}


	protected SJmoLdevIndex getStartLdev(SJmoExdVolumeInfo volumeInfo, Map<Class<?>, List<?>> modelData) {
		SJmoLdevIndex startLdev = null;
		// Assumes the virtual PG kind holds at least one element, the first of which carries the
		// list of external PGs.
		SJmoExDVirtualPgInfo vpginfo = (SJmoExDVirtualPgInfo)modelData.get(SJmoGetExDVirtualPgInfo.class).get(0);

		ArrayList<?> exdVpgList = vpginfo.getAlVpgForExd();

		SJmoPgIndex pgIndex = new SJmoPgIndex();

		EXDExternalVolume exdVol = volumeInfo.getRmiExdVolumeInfo();
		// The probe key carries the volume's FB4 and PG values, the fields the binary search
		// compares.
		pgIndex.setFB4(exdVol.getIFB4());
		pgIndex.setPG(exdVol.getIPG());

		// The external PG list must be sorted in the same order as PG indexes compare, or the
		// search can miss.
		int searchId = Collections.binarySearch(exdVpgList, pgIndex);
		if (searchId >= 0) {
			SJmoExDPgInfo exdPGInfo = (SJmoExDPgInfo)exdVpgList.get(searchId);
			// A group with zero LDEVs has no start LDEV, so null is returned.
			if (1 <= exdPGInfo.getSNumOfLdev()) {
				startLdev = exdPGInfo.getStartLdevId();
			}
		}
		return startLdev;
	}


	protected SJmoLdevDetail getLdevDetail(SJmoLdevIndex ldev, Map<Class<?>, List<?>> modelData) {
		SJmoLdevDetail ldevDtl = null;
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
		// The detail list must be sorted in the order that compares details with LDEV indexes.
		int searchId = Collections.binarySearch(ldevDtlList, ldev);
		if (searchId >= 0) {
			ldevDtl = ldevDtlList.get(searchId);
		}

		return ldevDtl;
	}


	public SJmoLdevIndex getDMLdev(SJmoExdVolumeInfo volumeInfo) {
		// Null when the volume was never mapped, including rows whose getNeedModelData has not run
		// yet.
		return exdVolDMLdevMap.get(volumeInfo);
	}



	@Override
	protected Comparator<HashMap<String, Object>> createComparator() {
		Comparator<HashMap<String, Object>> retComparator = new Comparator<HashMap<String, Object>>() {

			@Override
			public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
				int result = 0;
				// Compares the LDEV objects from getObject first; on a tie, such as two sentinel
				// rows, the display strings decide.
				Object obj1 = getObject(o1);
				Object obj2 = getObject(o2);

				Comparator<Object> comparator = createObjectComparator();

				result = comparator.compare(obj1, obj2);
				if (result == 0) {

					result = getString(o1).compareTo(getString(o2));
				}

				return result;
			}
		};

		return retComparator;
	}
}

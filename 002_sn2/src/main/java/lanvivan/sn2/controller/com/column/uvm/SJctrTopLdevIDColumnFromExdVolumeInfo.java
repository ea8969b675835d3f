/*
 * Fills a table column that shows, for each external volume row, the first LDEV of the external
 * parity group that volume belongs to. getNeedModelData builds a parity group key from the
 * volume's FB4 and PG values, binary-searches the external virtual parity group list for it, and
 * returns that group's start LDEV, or null. Each LDEV it finds is also stored in ldevIndexMap
 * under the row object. The comparator reads that map, so sorting by this column only sees LDEVs
 * that getNeedModelData has already collected. toDispString formats the LDEV through the table's
 * LDEV utility.
 */
package lanvivan.sn2.controller.com.column.uvm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * 外部ボリューム(ExdVolumeInfo)のLDEV IDカラムクラス
 */
public class SJctrTopLdevIDColumnFromExdVolumeInfo extends SJctrColumn {

	/**
	 * Row object to start LDEV of its parity group; created on first use and holds entries only
	 * for rows whose group has at least one LDEV.
	 */
	protected HashMap<Object, SJmoLdevIndex> ldevIndexMap = null;

	/**
	 * コンストラクタ
	 *
	 * @param key カラムキー
	 */
	public SJctrTopLdevIDColumnFromExdVolumeInfo(String key) {
		super(key);
		// Every column here built from an external volume uses the same parts ID as the other top
		// LDEV ID columns.
		this.setPartsId("TOP_LDEV_ID");
	}

    /*
     * (非 Javadoc)
     *
     * @see SJctrColumn#getNeedModelKind()
     */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// The volume info manager supplies the row objects, and the virtual parity group info
		// supplies the list searched in getNeedModelData.
		list.add(SJmoGetExdVolumeInfoMgr.class);
		list.add(SJmoGetExDVirtualPgInfo.class);
		return list;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		ArrayList<Object> list = new ArrayList<Object>();

		SJmoExdVolumeInfo volumeInfo = (SJmoExdVolumeInfo)index;
		// Only the first element of the virtual parity group data is read, so that list must not
		// be empty.
		SJmoExDVirtualPgInfo vpginfo = (SJmoExDVirtualPgInfo)modelData.get(SJmoGetExDVirtualPgInfo.class).get(0);
		@SuppressWarnings("rawtypes")
		ArrayList exdVpgList = vpginfo.getAlVpgForExd();

		// Search key for binarySearch, which compares it with the list elements by their natural
		// ordering, so exdVpgList must be sorted in that same ordering.
		SJmoPgIndex pgIndex = new SJmoPgIndex();
		pgIndex.setFB4(volumeInfo.getRmiExdVolumeInfo().getIFB4());
		pgIndex.setPG(volumeInfo.getRmiExdVolumeInfo().getIPG());

		SJmoLdevIndex ldev = null;

		// A negative result means no group matches; ldev then stays null and the row shows an
		// empty cell.
		int searchId = Collections.binarySearch(exdVpgList, pgIndex);
		if (0 <= searchId) {
			SJmoExDPgInfo exdPGInfo = (SJmoExDPgInfo)exdVpgList.get(searchId);
			// A group with zero LDEVs has no start LDEV to show, so it is treated like a missing
			// group.
			if (exdPGInfo.getSNumOfLdev() != 0) {
				ldev = exdPGInfo.getStartLdevId();
				if (ldevIndexMap == null) {
					// Sized to the row count because each row can add at most one entry.
					ldevIndexMap = new HashMap<Object, SJmoLdevIndex>(this.getTable().getRowCount());
				}
				// Keyed by the row object itself, which is what the comparator later receives for
				// rows.
				ldevIndexMap.put(index, ldev);
			}
		}
		// The result always holds exactly one element, which toDispString reads at position 0 even
		// when it is null.
		list.add(ldev);
		return list;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "";
		// A null LDEV (no group or no LDEVs) yields the empty string.
		SJmoLdevIndex ldev = (SJmoLdevIndex)dataList.get(0);
		if (ldev != null){
			SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
			ret = util.toLdevDisplay(ldev);
		}
		return ret;
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		// Values to compare may be LDEV indexes or row objects; both are turned into LDEV indexes
		// before the parent comparator runs.
		return(new SJctrLdevIndexComparator(){
			/* (非 Javadoc)
			 * @see lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator#compare(java.lang.Object, java.lang.Object)
			 */
			@Override
			public int compare(Object o1, Object o2) {
				int result = 0;
				SJmoLdevIndex ldev1 = getCompareValue(o1);
				SJmoLdevIndex ldev2 = getCompareValue(o2);
				return super.compare(ldev1, ldev2);
			}
			private SJmoLdevIndex getCompareValue(Object obj){
				SJmoLdevIndex ldev;
				if (!(obj instanceof SJmoLdevIndex)){
					// A row object not in the map, or any object when the map has not been
					// created, compares as a new empty SJmoLdevIndex, so such rows sort together.
					ldev = (ldevIndexMap != null) ? ldevIndexMap.get(obj) : null;
					if (ldev == null){
						ldev = new SJmoLdevIndex();
					}
				}else{
					ldev = (SJmoLdevIndex)obj;
				}
				return ldev;
			}
		});
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getFilterType() {
		return 16;
	}

	@Override
	public String getInputFormat() {
		// Accepts "00" followed by two colon-separated hex pairs; for example "00:1a:FF" matches,
		// while "01:1A:FF" and "00:1A:F" do not.
		return("^(00):([0-9A-Fa-f]{2}):([0-9A-Fa-f]{2})$");
	}
}

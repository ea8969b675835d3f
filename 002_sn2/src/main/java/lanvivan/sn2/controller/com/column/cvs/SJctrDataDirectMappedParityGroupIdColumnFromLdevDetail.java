/*
 * Table column that, for a volume whose getBDM, getbVvol and getbAouVvol flags are all true, finds
 * its connected volume and shows that volume's array group through the LDEV utility. The connected
 * volume is found by a binary search of its index in the LDEV detail list. getNeedModelData stores
 * the model map in a field that getObject reads back for sorting, so getNeedModelData must run
 * before getObject. Rows with no match show "-" and sort as an empty detail object, compared by
 * SJctrArrayGroupIndexComparator.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrDataDirectMappedParityGroupIdColumnFromLdevDetail extends SJctrColumn {

	/**
	 * Set by getNeedModelData and read by getObject; if getObject runs before any getNeedModelData
	 * call, this is still null and the lookup throws NullPointerException.
	 */
	private Map<Class<?>, List<?>> _modelData;

	public SJctrDataDirectMappedParityGroupIdColumnFromLdevDetail(final String key) {
		super(key);
	}

	@Override
	public void initGuidance(final SJctrComUtility util){
		super.initGuidance(util);
		setLabel(util.getGuidance("AG_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(final Object index,  Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list
			= new ArrayList<Object>();
		_modelData = modelData;
		SJmoLdevDetail ldev = (SJmoLdevDetail) index;
		// All three flags must be true; otherwise the list stays empty and toDispString shows "-".
		if ( ldev.getBDM() &&
			 ldev.getbVvol() &&
			 ldev.getbAouVvol() ) {
			// 存在確認
			SJmoLdevIndex cnctLdevIndex = ldev.getCnctLDEVIndex();
			List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
			// Collections.binarySearch needs the list sorted ascending in the same order the index
			// compares against; a negative result means no match, so nothing is added.
			int ldevIndex = Collections.binarySearch(ldevList, cnctLdevIndex);
			if ( ldevIndex >= 0 ) {
				SJmoLdevDetail cnctLdev = ldevList.get(ldevIndex);
				list.add(cnctLdev);
			}
		}
		return list;
	}


	@Override
	public String toDispString(final List<?> dataList) {
		String disp = "-";

		//表示できない場合は　"-"
		if ( dataList != null && dataList.size() > 0 ) {
			// Only the first element is read; getNeedModelData adds at most one connected volume.
			SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
			SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
			disp = util.toArrayGroupDisplay(ldev.getIFB4(), ldev.getIPG());
		}
		return disp;
	}

	@Override
	public int getSortType() {
		return 3;
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		return new SJctrArrayGroupIndexComparator();
	}

	@Override
	protected Object getObject(final Map<String, Object> dat) {
		SJmoLdevDetail ret = null;
		SJmoLdevDetail ldev = (SJmoLdevDetail)this.getPrimaryKeyObject(dat);
		List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>) _modelData.get(SJmoGetLdevDetail.class);
		// Same three-flag test and search as getNeedModelData, run again on the stored model map
		// so the sort object matches the displayed value.
		if ( ldev.getBDM() &&
			 ldev.getbVvol() &&
			 ldev.getbAouVvol() ) {
			// 存在確認
			SJmoLdevIndex cnctLdevIndex = ldev.getCnctLDEVIndex();
			int ldevIndex = Collections.binarySearch(ldevList, cnctLdevIndex);
			if ( ldevIndex >= 0 ) {
				ret = ldevList.get(ldevIndex);
			}
		}
		//該当なしの場合は空のオブジェクトを返す
		if ( ret == null ) {
			// A blank detail gives the comparator a non-null object for rows that have no
			// connected volume.
			ret = new SJmoLdevDetail();
		}

		return ret;
	}
}

/*
 * Builds a table column that shows a volume's capacity, either in the inherited capacity units or
 * as a page count based on the pool currently selected on the screen. Rows are keyed by
 * pair-volume entries, and both getNeedModelData and getNumber find the matching LDEV detail by
 * binary search over the sorted LDEV detail list. A LUSE total LBA size, when present, takes
 * priority over the single LDEV size. The page count divides the capacity in KB by the selected
 * pool's page size. The pool detail is looked up once and then kept in a field for later calls.
 */
package lanvivan.sn2.controller.topwindow.pool.primaryvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ボリュームを利用しているページ数を表示するカラムを生成する<br>
 * ページ数は、ボリュームの容量を、プール詳細のページサイズで計算する。
 *
 */
public class SJctrLdevCapacityPageColumnFromPairVolInfo extends SJctrCapacityColumnFromLdevDetail{

	/**
	 * Holds the detail of the selected pool once it has been found. If the pool is missing from
	 * the list it stays null, so the lookup is repeated on every call and the cell shows "?".
	 */
	private SJmoPoolDetail selectPoolDetail=null;

	/**
	 * コンストラクタ
	 */
	public SJctrLdevCapacityPageColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list=new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		list.add(SJmoGetLdevLuseInfo.class);
		list.add(SJmoGetPoolDetail.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index,Map<Class<?>,List<?>> modelData) {
		List<?> retList=null;
		SJmoLdevIndex serchIndex=(SJmoLdevIndex)index;

		List<?> ldevDetailList=modelData.get(SJmoGetLdevDetail.class);

		// The binary search only works if the LDEV detail list is sorted in the order that
		// SJmoLdevIndex compares. A negative result means there is no detail, which returns an
		// empty list and makes toDispString show "?".
		int target=Collections.binarySearch((List) ldevDetailList,serchIndex);
		if(0<=target){
			retList=super.getNeedModelData(ldevDetailList.get(target),modelData);
		}else{
			retList=new ArrayList<Object>();
		}
		return retList;
	}

	//実際のデータを文字列で取得する
	@Override
	public String toDispString(List<?> dataList) {
		String ret="?";

		// An empty list, meaning the LDEV was not found, keeps the "?" placeholder whatever unit
		// is selected.
		if(dataList.size()>0){
			String strCapaUnit=this.getUnitSelect();
			SJctrCapacityUtility.UNIT clmUnit=SJctrCapacityUtility.UNIT.valueOf(strCapaUnit);
			if(clmUnit.equals(SJctrCapacityUtility.UNIT.PAGE)){
				ret=toPageString(dataList);
			}else{
				ret=super.toDispString(dataList);
			}
		}

		return ret;
	}

	//データをページ数文字列で取得する
	private String toPageString(List<?> dataList) {
		String ret="?";

		SJctrComUtility comUtl=getTable().getComUtility();
		SJctrCapacityUtility capaUtil=comUtl.getCapacityUtility();
		comUtl.getDataChangeTable();

		SJctrLdevDetailLUSEInfo ldevDetail=(SJctrLdevDetailLUSEInfo)dataList.get(0);

		// The page count always uses the LUSE total LBA size from the data entry.
		long lbaSize=ldevDetail.getLTotalLBASize();

		if(selectPoolDetail==null){
			SJctrPoolSelectDC dc=(SJctrPoolSelectDC)getTable().getDataController();
			int poolId=dc.getSelectPool();

			//SELECTプールの情報を取得する
			SJmoPoolIndex poolIndex=new SJmoPoolIndex();
			poolIndex.setPoolId(poolId);

			Map<Class<?>,List<?>> basicData=getTable().getBasicDataMap();

			@SuppressWarnings("unchecked")
			List<SJmoPoolDetail> poolDtlList=(List<SJmoPoolDetail>)basicData.get(SJmoGetPoolDetail.class);
			int target=Collections.binarySearch(poolDtlList,poolIndex);
			if(target>=0){
				selectPoolDetail=poolDtlList.get(target);
			}

		}

		if(selectPoolDetail!=null){
			//配下のページサイズを取得
			long pageSize=selectPoolDetail.getPageSize();
			//まずはKB単位で取得する
			long cap_KB=capaUtil.valueOf(lbaSize, SJctrCapacityUtility.UNIT.KB);
			//ページ単位を計算する
			long page=cap_KB/pageSize;
			StringBuilder buf=new StringBuilder(Long.toString(page));
			buf.append(" ");
			buf.append(capaUtil.getUnitString(SJctrCapacityUtility.UNIT.PAGE));

			ret=buf.toString();
		}

		return ret;
	}

	//下位クラスからの実装を元に必須の処理
	//数値を取得する
	@Override
	protected long getNumber(Map<String,Object> dat){
		// The value stays -1 when no LDEV detail matches the row's pair volume.
		long capacity=-1;

		SJmoLocalReplicationPairVolInfo pairVolInfo=
			(SJmoLocalReplicationPairVolInfo)this.getPrimaryKeyObject(dat);

		List<?> ldevDetailList=(List<?>)getTable().getBasicDataMap().get(SJmoGetLdevDetail.class);

		// The pair volume info itself is the search key, so it must compare consistently with the
		// LDEV details in the list's sort order.
		int target=Collections.binarySearch((List) ldevDetailList,pairVolInfo);

		if(0<=target){
			SJmoLdevDetail ldevDetail=(SJmoLdevDetail)ldevDetailList.get(target);
			capacity=ldevDetail.getLLDEVLBASize();

			//LUSE情報があればその合計LBAサイズを優先する
			SJctrLdevDetailLUSEInfo luseData=luseDataMap.get(ldevDetail);
			if(luseData!=null){
				capacity=luseData.getLTotalLBASize();
			}
		}

		return capacity;
	}

	@Override
	public boolean hasMainframeVolume(Map<Class<?>,List<?>> basicData) {
		return false;
	}



}

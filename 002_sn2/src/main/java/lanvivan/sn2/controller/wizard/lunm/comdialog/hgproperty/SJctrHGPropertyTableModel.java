/*
 * Lists the WWNs of the selected host group in a table, one row per WWN, with a WWN column and a
 * host name column. The rows come from the host group in the cached selection, so the model filter
 * is empty and the model range is null. Any other class asked for, or a missing or empty cache,
 * yields an empty list.
 */
package lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * 
 * <p>ホストグループプロパティコントローラのテーブルモデルです。</p>
 *
 */
public class SJctrHGPropertyTableModel extends SJctrTableDataModel{

	/**
	 * Column keys; KEY_HTNAME is also set as the primary column in initTable.
	 */
	public static final String KEY_HTNAME = "COM_COL_HTNAME";
	public static final String KEY_HTWWN = "COM_COL_HTWWN";

	/**
	 * コンストラクタです。
	 */
	public SJctrHGPropertyTableModel(){
		super();
	}
	
	/**
	 * モデルフィルターを作成します。
	 * @param modelClass モデルクラス
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			final Class<? extends SJmoGetKind_IF> modelClass){
		// Returns an empty filter, because the rows come from the cache and not from a filtered
		// model query.
		ArrayList<SJmoSearchTerm_IF> retList =
			new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * モデルレンジを作成します。
	 * @param modelClass モデルクラス
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			final Class<? extends SJmoGetKind_IF> modelClass){
		// Returns null, so no range applies to any model class.
		return null;
	}

	/**
	 * 基本となるデータリストを返します。
	 * @param cls クラス
	 * @return 基本データリスト
	 */
	@Override
	public List<?> getBasicDataList(final Class<?> cls){
		List<SJmoWwn> ret = new ArrayList<SJmoWwn>();
		
		// Matches when cls is SJctrHGPropertySelectData itself or one of its supertypes, for
		// example Object.class. Any other class gets the empty ret.
		if(cls.isAssignableFrom(SJctrHGPropertySelectData.class)){
			List<?> cache = 
				getDataController().getProxy().getCache(SJctrHGPropertySelectData.KEY_HG_PROPERTY_SELECT_DATA);

			// An empty list is returned here, so the cast below only runs when the cache has an
			// element.
			if(cache == null || cache.size() == 0){
				return new ArrayList<Object>();
			}
			
			SJctrHGPropertySelectData selectData = (SJctrHGPropertySelectData) cache.get(0);
			
            if(null != selectData){
            	SJmoHostGroupInfo hostGroup = selectData.getHostGroupInfo();
            	if(null != hostGroup){
            		// Each WWN is copied into ret, a new list, so the rows do not share a list
            		// object with the host group.
            		ArrayList<SJmoWwn> wwnList = hostGroup.getAlHostGroupWwn();
            		
            		for(SJmoWwn wwn : wwnList){
            			ret.add(wwn);
            		}
            		
            	}
            }
		}
		return ret;
	}
	
	/**
	 * テーブルを初期化します。
	 */
	@Override
	protected void initTable(){
		// カラム生成
		addColumn(new SJctrHostWwnColumnFromWwn(KEY_HTWWN));// WWN
		addColumn(new SJctrHostNameColumnFromWwn(KEY_HTNAME));// ホスト名

		// プライマリー設定
		setPrimaryColumn(KEY_HTNAME);//ホスト名
		// SJctrHGPropertySelectData is the primary class, which is the class getBasicDataList
		// matches to return the WWN rows.
		setPrimaryClass(SJctrHGPropertySelectData.class);
	}
}

/*
 * Provisioning type column for replication history rows. It labels itself with the LDEV_TYPE
 * guidance text and renders each row's P-VOL provisioning type through the replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * P-VOLのプロビジョニングタイプカラムクラスです。
 *
 */
public class SJctrPVolProvTypeColumnFromHistoriesInfo extends SJctrColumn {

	/** 複製履歴データのデータインデックスの定数値です。 */
	protected static final int DATALIST_INDEX_HISTORY_INFO = 0;


	/**
	 * 複製履歴テーブルのP-VOLプロビジョニングタイプカラムコンストラクタです。
	 *
	 * @param key カラム名
	 */
	public SJctrPVolProvTypeColumnFromHistoriesInfo(String key) {
		super(key);
	}

    /** {@inheritDoc} */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);

        // Sets the column label from the LDEV_TYPE guidance entry.
        setLabel(util.getGuidance("LDEV_TYPE"));
    }

	/** {@inheritDoc} */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		// No model kinds are requested; the row's history info already arrives in the data list.
		return list;
	}

	/**
	 * {@inheritDoc}
	 * P-VOLのプロビジョニングタイプを表す文字列を返します。<br/>
	 * P-VOLのLDKCが -1 の場合は "-" を返します。
	 *
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Stays "?" when the history entry is null.
		String ret = "?";

		SJctrReplicationUtility util = getTable().getComUtility().getReplicationUtility();

        SJctrViewHistoriesSiInfo tableData = (SJctrViewHistoriesSiInfo) dataList.get(DATALIST_INDEX_HISTORY_INFO);
        if(null != tableData) {
        	// An LDKC of -1 gives "-" without calling the utility; getPvol() must not return null
        	// here.
        	if( tableData.getPvol().getSLdkc( ) == -1 ){
        		ret = "-";	//  該当0無
        	}
        	else
        	{
        		// Any other LDKC is formatted by the replication utility from the whole history
        		// entry.
        		ret = util.getPvolProvisioningTypeString( tableData );
        		
        	}
        }
		return ret;
	}

	/**
	 * フィルタタイプを返します。
	 */
	@Override
	public int getFilterType() {
		return 3;
	}

}

/*
 * Shows the disk definition constraint information of an LDEV row. getNeedModelKind requests only
 * LDEV detail data, and the row data comes from the inherited getNeedModelData. toDispString takes
 * the first element as the LDEV detail and has the LDEV utility format it.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/********************************
*DISK定義制約情報 カラム
********************************/
public class SJctrDeviceGrpDefinitionColumnFromLdevDetailInfo extends SJctrColumn
{
	/*
	 * コンストラクタ
	 */
	public SJctrDeviceGrpDefinitionColumnFromLdevDetailInfo(String key) {
		super(key);
	}
	
	//=========================================
	//初期化処理
	//=========================================
	@Override
	public void initGuidance(SJctrComUtility util)
	{
		//LABEL
		this.setLabel( util.getGuidance( "DG_DEF" ) );
		
		// The label is set before the inherited initialization runs.
		super.initGuidance(util);
	}

	//=========================================
	//外部データとの連携部分
	//=========================================
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		alList.add(SJmoGetLdevDetail.class);

		return alList;
	}

	/**
	 * The first element must be an SJmoLdevDetail. An empty list makes get(0) throw, since there
	 * is no "?" fallback here.
	 */
	@Override
	public String toDispString(List<?> dataList)
	{
		//対象データをこのクラスにセット
		SJmoLdevDetail ldevDtl = (SJmoLdevDetail) dataList.get(0);

		//情報を取得
		SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();

		//DISK定義制約情報を表示用文字列変換
		return util.toDeviceGrpDifinitionDisplay(ldevDtl);
	}
}

/*
 * Supplies a table column that shows the discovery result for each external volume row and opens a
 * detail view from its link. getNeedModelData reads the row's identity2 and looks it up in the
 * SJctrDiscoveryResultInfo list held in modelData. It returns a one-element list holding the
 * matching SJctrError, or a default one if there is no match. toDispString turns that element into
 * text, and doLinkAction packs the parameters for the detail view.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail.SJctrDiscoveryResultDetailDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/** 
 * ＜概要＞<br>
 * 仮想ポート別外部ボリューム情報テーブルの、検出結果のカラム を表すクラス<br>
 * <br>
 */
public class SJctrDiscoveryResultColumnFromExdVolumeInfo extends SJctrColumn
{
	
	/**
	 * コンストラクタ<br>
	 * <br>
	 * @param key リソースのキー<br>
	 */
	public SJctrDiscoveryResultColumnFromExdVolumeInfo(String key)
	{
		super(key);
		setItemInfo(2);
		setPartsId("DISCOVERY_RSLT");
	}
	
	/**
	 * 必要なモデルの種別を返します。<br>
	 * <br>
	 * @return List<Class<? extends SJmoGetKind_IF>>必要なモデルの種別<br>
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		// 必要なモデルの種別のリスト
		List<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Only the external volume info kind is requested here; the discovery result list that
		// getNeedModelData reads comes from modelData under the SJctrDiscoveryResultInfo class
		// key.
		list.add(SJmoGetExdVolumeInfoMgr.class);
		
		return list;
	}

	/**
	 * 画面表示で必要なデータ（表）を返します。<br>
	 * 画面表示データは、主キーなどを元に各モデルから取得します。<br>
	 * <br>
	 * @param primaryKeyObj この列における主キーとなるオブジェクト<br>
	 * @param modelData 現在保持しているモデルデータ<br>
	 * @return List データ<br>
	 */
	@Override
	public List<?> getNeedModelData(Object primaryKeyObj, Map<Class<?>, List<?>> modelData)
	{
		// 返値のデータローセット
		List<SJctrError> list = new ArrayList<SJctrError>();
		// Default result, kept when identity2 is not found in the discovery list.
		SJctrError error = new SJctrError(0,0,0);
		
		// 外部ボリューム情報オブジェクトの取得
		SJmoExdVolumeInfo exdVol = (SJmoExdVolumeInfo)primaryKeyObj;
		// idenity2の取得
		String identity2 = exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
		// 検出結果一覧の取得
		List<SJctrDiscoveryResultInfo> discoveryResult = (List<SJctrDiscoveryResultInfo>)modelData.get(SJctrDiscoveryResultInfo.class);
		
		// The key is a String, and SJctrDiscoveryResultInfo.compareTo accepts a String and
		// compares its own identity2 with it, so the list must be sorted by identity2. For
		// identities A and C, searching for B returns -2, and the default result stays.
		int search = Collections.binarySearch((List)discoveryResult,identity2);
		if(search >= 0)
		{
			error = discoveryResult.get(search).getDiscoveryResult();
		}

		// Exactly one element is always returned; toDispString reads it back with get(0).
		list.add(error);
		
		return list;
	}
	
	/**
	 * 表示用文字列を取得します。<br>
	 * <br>
	 * @param dataList 上の各mdelから取得したデータリスト<br>
	 * @return String検出結果の表示用文字列<br>
	 */
	@Override
	public String toDispString(List<?> dataList)
	{
		String result = "";
		
		SJctrError error = (SJctrError)dataList.get(0);
		SJctrComUtility util = getTable().getComUtility();
		
		// A non-zero error code is shown through the error code display; otherwise the NORMAL
		// guidance text is shown.
		if(error.getError() != 0)
		{
			result = util.toErrorCodeDisplay(error);
		}
		else
		{
			result = util.getGuidance("NORMAL");
		}
		
		return result;
	}

	/**
	 * 当該列のアクションを実行します<br>
	 * リンクをクリックした際のアクションを返します<br>
	 * @param rowData 実行するアクションが属する行の表データ<br>
	 * @return パラメータ<br>
	 */
	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData)
	{
		// パラメータ格納するリスト
		List<Object> param = new ArrayList<Object>();
		
		SJctrComUtility util = getTable().getComUtility();
		
		// 列の主キーとなるオブジェクトを取得
		SJctrAddVolumeInfo addVolInfo = 
			(SJctrAddVolumeInfo)getPrimaryKeyObject(rowData);
		// rowDataから、検出結果を取得
		String result = (String)getString(rowData);
		
		// 内容をセットする
		param.add(SJctrDiscoveryResultDetailDC.DISCOVERYRESULT_MSG.VIEW_DISCOVERYRESULTDTL);
		// Entries are positional: the detail message ID first, then this row's primary key object,
		// then the displayed discovery result text.
		param.add(addVolInfo);
		param.add(result);
		
		return param;
	}

}

package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ボリューム移行のターゲット情報のtarget volume Columnのclass定義
 *
 *
 */
public class SJctrVMTargetVolumeColumn
	extends SJctrColumn
{


	/**
	 * This column needs no model data and always displays an empty string.
	 */
	public SJctrVMTargetVolumeColumn(String key)
	{
		super( key ) ;
	}


	/**
	 * ターゲット ボリューム(仮表示)列に対するデータの取得に必要なModelデータタイプを取得します。<br>
	 * 
	 * @return
	 * ターゲット ボリューム(仮表示)列の元になるデータが入ったModelのデータタイプ
	 * 現状は無し
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
	{
		// 現状なにも不要
		return new ArrayList<Class<? extends SJmoGetKind_IF>>() ;
	}


	/**
	 * ターゲット ボリューム(仮表示)列に対するデータの取得に必要なModelのデータ(Get～の値)を取得します。<br>
	 * 
	 * @param index
	 * 行番のデータインデクス値
	 *
	 * @param basicData
	 * Modelからすべてのデータが入ったMap
	 *  
	 * @return
	 * ターゲット ボリューム(仮表示)列の元になるデータが入ったModelのデータタイプリスト
	 * 現状は無し
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData)
	{
		// This always returns an empty list, matching the empty kind list from getNeedModelKind.
		return new ArrayList<Object>() ;
	}


	/**
	 * ターゲット ボリューム(仮表示)列の文字列を生成します。<br>
	 * 
	 * @param dataList
	 * ターゲット ボリューム(仮表示)列に対応するデータの生リスト
	 * 
	 * @return
	 * ターゲット ボリューム(仮表示)列に表示するための文字列
	 * 現状は空
	 */
	@Override
	public String toDispString(List<?> dataList)
	{
		return new String ( "" ) ;
	}


	/**
	 * ラベルを更新します。<br>
	 *
	 */
	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance( util ) ;

		// ガイダンスの変更はここ
		setLabel( util.getGuidance( "TARGETVOLUME" ) ) ;
	}


	
}

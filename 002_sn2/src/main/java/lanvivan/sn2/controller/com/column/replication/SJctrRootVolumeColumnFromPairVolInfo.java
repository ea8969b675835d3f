package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//======================================================================
/**
 *
 *	SJctrRootVolumeColumnFromPairVolInfo
 *
 *	ペア＞ルートボリューム番号表示用コラム定義です。
 *
 *	１．特記事項
 *	<pre>
 *	なし。
 *	</pre>
 */
public class SJctrRootVolumeColumnFromPairVolInfo extends SJctrLdevIdFromLdevDetailColumn {

//======================================================================
	//--------------------------------------------------------------
	/**
	 *		＜構築＞
	 *		１．解説
	 *		<pre>
	 *		ＣＳＶに記録するコラムの見出し文字列を指定し構築します。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		ＣＳＶ書式とテーブル列定義により決まっています。
	 *		</pre>
	 */
	//--------------------------------------------------------------
	public SJctrRootVolumeColumnFromPairVolInfo( String key ) {
		//	スーパークラス
		super( key );
	}

	//	↓Overrides.
//----------------------------------------------------------------------
	//--------------------------------------------------------------
	/**
	 *		＜コラムガイダンス設定＞
	 *		１．解説
	 *		<pre>
	 *		画面に応じた文字列でコラムの見出しを設定します。
	 *		<br>見出しの変更がなければ不要です。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		初期化用に予め用意されたメソッドです。
	 *		</pre>
	 *@param	util	当列で表示する文字列を扱うクラス
	 *@see		lanvivan.sn2.controller.com.SJctrComUtility
	 */
	//--------------------------------------------------------------
	@Override
    public void initGuidance( SJctrComUtility util ) {
		//	親クラス
		super.initGuidance( util );
		//	ガイダンス
		setLabel(util.getGuidance("ROOT_VOLUME"));
	}

//----------------------------------------------------------------------
	//--------------------------------------------------------------
	/**
	 *		＜モデルデータ種別設定＞
	 *		１．解説
	 *		<pre>
	 *		当コラムの表示に必要なモデルデータの種別を指定します。
	 *		主にプライマリキーとなります。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		現状使用箇所はありません。
	 *		</pre>
	 *		
	 *		３．特記事項
	 *		<pre>
	 * 　          未使用
	 *		</pre>
	 *@return	コラム表示に必要なモデルデータ種別リスト
	 */
	//--------------------------------------------------------------
	@Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		//	表示に必要なモデルＤＡＴＡのタイプ設定
		//	ＣＬＩコマンドにより取得したオブジェクトと判別するためのもの
		ArrayList	<Class<? extends SJmoGetKind_IF>>	list	= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Always an empty list of model kinds.
		return	list;
	}
//----------------------------------------------------------------------

	
	//--------------------------------------------------------------
	/**
	 *		＜コラム表示＞
	 *		１．解説
	 *		<pre>
	 *		コラムに表示する内容を、収集されたデータから作成します。
	 *		<br>コラム表示に特化した内容になります。詳細表示等は別途作成する必要があります。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		コラム表示時に使用されます。
	 *		フィルタリング、ソート処理実施時にも使用されます。
	 *		</pre>
	 *		
	 *		３．特記事項
	 *		<pre>
	 *		モデルテーブルへ戻す内容ではありません。表示内容のための加工は適宜行ってください。<br>
	 *		コラムの表示幅をオーバーするような文字列が上がって来た場合、表示幅を広げるよう要求されます。
	 *		</pre>
	 *@param	dataList	コラム表示に必要なモデルＤＡＴＡ(getNeedModelData で収集されたデータ)
	 */
	//--------------------------------------------------------------
	@Override
    public String toDispString( List<?> dataList ) {
		//	準備
		String									rtn		= "?:?:?";
		// The default "?:?:?" is shown when the list is null or empty, or when the pair has no
		// root LDEV.
		SJmoLdevIndex							rootLdev;
		
		//	オブジェクトから抜き取り
		if((dataList != null)&&(dataList.size()>0))
		{
			// Only the first element is read; any further elements are ignored.
			SJmoLocalReplicationPairVolInfo	pairInfo;
			// The element must be a SJmoLocalReplicationPairVolInfo, or a ClassCastException is
			// thrown.
			pairInfo		= (SJmoLocalReplicationPairVolInfo)dataList.get(0);
			// A null element is not checked and throws here.
			rootLdev		= pairInfo.getRootLdev();

			//	IDからＬＤＥＶ情報文字列作成
			if(rootLdev!=null){
				// Formatting is delegated so that this cell uses the same LDEV notation as the
				// other LDEV columns.
				SJctrLdevUtility	util	= getTable().getComUtility().getLdevUtility();
				// Replaces the "?:?:?" default only when a root LDEV exists.
				rtn	= util.toLdevDisplay(rootLdev);
			}
		}
		//	出力
		return	rtn;
	}
	
	//--------------------------------------------------------------
	/**
	 *		＜コラムに伴うオブジェクトの取り出し＞
	 *		１．解説
	 *		<pre>
	 *		ソートや検索でLDEV番号からオブジェクトが必要な作業に伴う取り出しです。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		ソートなどの作業で使用されます。
	 *		</pre>
	 *@param	dat	コラム対象オブジェクトで、キーと値が入っているMap
	 *@return	対象となるLDEV番号の含まれたLdevIndexオブジェクト
	 */
	//--------------------------------------------------------------
	@Override
    protected Object getObject( Map<String, Object> dat ) {
		// An empty index is returned only when dat is null; otherwise it is replaced below.
		SJmoLdevIndex				rtn		= new SJmoLdevIndex();
		// For a non-null map, a missing primary key object throws on the next lines.
		if(dat!=null)
		{
			// The inherited LDEV sort and search are fed the root LDEV instead of the row's own
			// LDEV.
			SJmoLocalReplicationPairVolInfo	pairData;
			// The primary key object must be a SJmoLocalReplicationPairVolInfo.
			pairData	= (SJmoLocalReplicationPairVolInfo)getPrimaryKeyObject(dat);
			// This can be null when the pair has no root LDEV, so callers may receive null rather
			// than an empty index.
			rtn			= pairData.getRootLdev();
		}
		// Returns the root LDEV (possibly null) when dat is given, and a new empty SJmoLdevIndex
		// when dat is null.
		return( rtn );
	}
//----------------------------------------------------------------------
	//	↑Overrides.
//----------------------------------------------------------------------


}

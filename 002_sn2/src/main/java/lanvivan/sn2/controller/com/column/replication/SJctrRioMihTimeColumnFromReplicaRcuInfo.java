package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUOptionInfo;

//======================================================================
/**
 *
 *	SJctrRioMihTimeColumnFromReplicaRcuInfo
 *
 *	レプリケーション＞ＲＩＯ　ＭＩＨ時間表示用コラム定義です。
 *
 *	１．特記事項
 *	<pre>
 *	なし。
 *	</pre>
 */
public class SJctrRioMihTimeColumnFromReplicaRcuInfo extends SJctrColumn {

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
	 *@param	key	ＣＳＶファイルの記述用キー文字列
	 */
	//--------------------------------------------------------------
	public SJctrRioMihTimeColumnFromReplicaRcuInfo( String key ) {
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
		setLabel(util.getGuidance("RIO_MIH_TIME_SEC"));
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
		String									rtn		= "-";
		// An empty list throws on the next read; a null element is passed straight on to
		// getRioMihTimeString.
		SJmoRemoteReplicationRCUInfo			rcuInfo;

		//	モデルオブジェクト取り出し
		rcuInfo			= (SJmoRemoteReplicationRCUInfo)dataList.get(0);

		//	リモートレプリケーションツールより
		SJctrRemoteReplicationUtility	remoteReplicaUty	= getTable().getComUtility().getRemoteReplicationUtility();
		//	文字列作成
		rtn			= remoteReplicaUty.getRioMihTimeString(rcuInfo);

		//	出力
		return	rtn;
	}

	/**
	 * 0 is the filter type that turns filtering off for this column.
	 */
	@Override
	public int	getFilterType()		{ return 0; }	// フィルタ不要
	/**
	 * 1 selects numeric sorting, which uses getNumber instead of comparing the displayed strings.
	 */
	@Override
	public int getSortType()		{ return 1; }	// 数値指定でソート
//----------------------------------------------------------------------
	@Override protected long getNumber( Map<String, Object> dat ) {
		// Provides the sort key for numeric sorting.
		SJmoRemoteReplicationRCUInfo tblData;
		// Either the row object or its option object may be null; both are checked before the time
		// is read.
		SJmoRemoteReplicationRCUOptionInfo	RCUOptionInfo;
		// -1 is the sort key when no RCU info or option is present, so those rows sort apart from
		// real times.
		long number = -1;
		// The row's primary key object is expected to be an SJmoRemoteReplicationRCUInfo.
		tblData =  (SJmoRemoteReplicationRCUInfo)getPrimaryKeyObject(dat);
		// Rows without RCU info keep -1.
		if(tblData != null){
			// The MIH time is kept in the option object, not in the RCU info itself.
			RCUOptionInfo =  tblData.getRCUOption();
			// A missing option also leaves -1.
			if(RCUOptionInfo != null)
				number =  RCUOptionInfo.getIRIOMIHTime();
		}
		// Either the RIO MIH time or -1.
		return number;
	}
//----------------------------------------------------------------------
	//	↑Overrides.
//----------------------------------------------------------------------





}

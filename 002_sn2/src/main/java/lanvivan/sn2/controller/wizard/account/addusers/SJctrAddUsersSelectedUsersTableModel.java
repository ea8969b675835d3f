/*
 * Table model for the step that shows the chosen users. initTable defines the user ID, account,
 * authentication service and group-count columns, each built from a user-info detail. The
 * connector hooks return an empty basic-data list, an empty filter list and a null range, so this
 * model adds no query terms of its own. Any rows must reach the table through the superclass.
 */
package lanvivan.sn2.controller.wizard.account.addusers;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrAccountColumnFromUserInfoDetail;
import lanvivan.sn2.controller.com.column.SJctrAuthServColumnFromUserInfoDetail;
import lanvivan.sn2.controller.com.column.SJctrUserIDColumnFromUserInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrUserGrpNumColumnFromUserInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * <p>
 * ユーザ追加ウィザード(選択したユーザの確認)で用いるテーブルモデルクラス
 *
 */
public class SJctrAddUsersSelectedUsersTableModel extends SJctrTableDataModel {
	/** 定数定義 */
	public static final String COM_COL_USER_ID      = "COM_COL_USER_ID";
	/**
	 * These are the column keys passed to the column constructors in initTable. Each key has the
	 * same text as the constant's name.
	 */
	public static final String COM_COL_ACC          = "COM_COL_ACC";
	public static final String COM_COL_AUTH         = "COM_COL_AUTH";
	public static final String COM_COL_USER_TYPE    = "COM_COL_USER_TYPE";
	public static final String COM_COL_USER_GRP_NUM	= "COM_COL_USER_GRP_NUM";

	/**
	 * [クラス定義]
	 *         コンストラクタ
	 * [処理説明]
	 *         スーパークラスのコンストラクタをコールする。
	 */
	public SJctrAddUsersSelectedUsersTableModel() {
		// Passes false to the SJctrTableDataModel constructor, and that superclass decides what
		// the flag does.
		super(false);
	}
	/**
	 * [クラス定義]
	 *         CP(Connector Proxyクラス)に渡す基本データを生成
	 * [処理説明]
	 *         空のリストを常に返す。
	 * @see	lanvivan.sn2.controller.com.model.SJctrTableDataModel
	 */
	public List<?> getBasicDataList(Class<?> cls) {
		//ローカルデータ定義処理
		List<SJctrUserInfoDetail> retList = new ArrayList<SJctrUserInfoDetail> ();

		// A new empty list is built on each call, so one caller's result never shares state with
		// another's.
		return retList;
	}

	/**
	 * [クラス定義]
	 *         TextRangeの生成
	 * [処理説明]
	 *         nullを常に返す。 
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		//ローカルデータ定義処理
		SJmoGetRange_IF ret = null;

		//処理終了処理
		return ret;
	}

	/**
	 * [クラス定義]
	 *         FilterCollectionの生成
	 * [処理説明]
	 *         空のリストを常に返す。 
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		//ローカルデータ定義処理
		List<SJmoSearchTerm_IF> retList = new ArrayList <SJmoSearchTerm_IF> ();

		//処理
		return retList;
	}

	/**
	 * [クラス定義]
	 *         テーブルの初期化
	 */
	@Override
	protected void initTable() {
		//カラムの追加
		addColumn(new SJctrUserIDColumnFromUserInfoDetail(COM_COL_USER_ID));
		// After the user ID column come the account, authentication service and group-count
		// columns, in that order of addColumn calls.
		addColumn(new SJctrAccountColumnFromUserInfoDetail(COM_COL_ACC));
		addColumn(new SJctrAuthServColumnFromUserInfoDetail(COM_COL_AUTH));
		addColumn(new SJctrUserGrpNumColumnFromUserInfoDetail(COM_COL_USER_GRP_NUM));
		return;
	}
}

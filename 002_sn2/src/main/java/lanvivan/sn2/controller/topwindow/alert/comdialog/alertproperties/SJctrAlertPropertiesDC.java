/*
 * Drives the alert properties dialog, which shows the selected error log entries one page at a
 * time. checkStartData reads the list stored in the cache under KEY_ALERT_LIST and copies it into
 * selectErrorInfoList. makeDataModel then hands that same list to the summary model before the
 * parent builds the models. The constructor registers listeners that route the wizard BACK and
 * NEXT messages to backAction and nextAction. Those methods move currentIndex, recompute which
 * footer buttons are enabled, rebuild the summary for the new index and mark it dirty.
 * checkStartData must therefore succeed before makeDataModel or either button handler runs,
 * because all of them read selectErrorInfoList.
 */
package lanvivan.sn2.controller.topwindow.alert.comdialog.alertproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

/**
 *
 * 障害情報のダイアログ用のData Controller
 *
 */
public class SJctrAlertPropertiesDC extends SJctrDialogDataController {


	// ---------------------------------------------------------- 定数定義 --
	/** 表示識別ID */
	public static final int DISP_ID = 34664473;

	/** 障害情報概要モデルキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/** 詳細ボタンモデルキー */
	public static final String KEY_DETAIL_BTN = "COM_BTN_DETAIL";


	// ---------------------------------------------------------- Instance --
	/** 選択されたエラー情報リスト */
	private List<DISKgetErrorLogInfoEx> selectErrorInfoList = null;

	/** 0開始の現在表示インデックス */
	private int currentIndex = 0;


	// -------------------------------------------------------- 内部定数 --
	/** キー：リスト */
	public static final String KEY_ALERT_LIST = "ALERT_LIST";

	/** 表示ページの初期値 */
	private final int colcPageOne = 1;



	/**
	 * コンストラクタ
	 *
	 * @throws SJcException
	 */
	public SJctrAlertPropertiesDC() throws SJcException {

		//	スーパークラスに情報を設定
		super(DISP_ID);

		//	DataModelの初期化
		initDataModel();

		// Listenerの初期化
		initListener();
	}


	// ---------------------------------------------------------- 初期化 --
	/** Data Modelを作成する */
	private void initDataModel() {

		// 障害情報概要モデルの追加
		addDataObjectModel(
			KEY_SUMMARY,
			new SJctrAlertPropertiesSummaryModel()
		);

		//	フッタの設定変更
		addDataObjectModel(
			"COM_FOOTER",
			new SJctrFooterDataModel(
				Collections.unmodifiableSet(EnumSet.of(
					SJctrFooterDataModel.Button.BACK,
					SJctrFooterDataModel.Button.NEXT,
					SJctrFooterDataModel.Button.CLOSE
				))
			)
		);

	} // End of initDataModel


	// ---------------------------------------------- 親クラスのOverride --
	/**
	 * 処理開始データのチェック・取得を行う。
	 *
	 * 処理開始データのチェック
	 * 1.キャッシュにキーSJctrAlertPropertiesDC.KEY_ALERT_LISTのListが存在することを確認
	 * 2.Listが空でないことを確認
	 * 3.さらにListの要素をDISKgetErrorLogInfoExの抽出、型チェック
	 */
	@Override
	public boolean checkStartData() {

		// 戻り値
		boolean ret = true;

		// キャッシュからリストを抽出
		List<?> dataList = getCache(KEY_ALERT_LIST);

		// リストの存在チェック
		if(dataList == null || dataList.size() == 0) {
			// リストが存在しない場合はエラー発生

			// エラー発生箇所はDataController部
			SJctrError err = new SJctrError(
				2,
				22,
				107001
			);

			// エラーを通知
			SJcException exp = err.createException();

			// A missing or empty list is reported by throwing, not by returning false.
			// SJcException is thrown here without a throws clause, so it is unchecked.
			throw exp;
		}

		// 取得リストの数だけ処理
		selectErrorInfoList = new ArrayList<>(dataList.size());
		// Each element is type-checked before it is copied. The first element that is not a
		// DISKgetErrorLogInfoEx throws the same error as an empty list, and the entries copied so
		// far stay in selectErrorInfoList.
		for(Object errorInfo : dataList) {

			// DISKgetErrorLogInfoExの型チェック
			if(!(errorInfo instanceof DISKgetErrorLogInfoEx)) {

				// DISKgetErrorLogInfoEx以外の場合はエラー発生

				// エラー発生箇所はDataController部
				SJctrError err = new SJctrError(
					2,
					22,
					107001
				);

				// エラーを通知
				SJcException exp = err.createException();

				throw exp;
			}

			// エラー情報リストに追加
			selectErrorInfoList.add((DISKgetErrorLogInfoEx)errorInfo);
		}

		// ret is never changed, so every normal return is true and failures show up only as
		// exceptions.
		return ret;
	}

	/**
	 * データモデルの作成を行う。
	 *
	 */
	@Override
	public void makeDataModel() {

		// 障害情報概要モデルを取得
		SJctrAlertPropertiesSummaryModel summary = (SJctrAlertPropertiesSummaryModel)getDataObjectModel(KEY_SUMMARY);
		// エラー情報リストを設定
		summary.setErrorInfoList(selectErrorInfoList);

		// 親クラスの処理を実施
		super.makeDataModel();

	}


	/**
	 * super.updateFooter runs first, so these two settings override whatever the parent set for
	 * BACK and NEXT. BACK is on only when an earlier entry exists, and NEXT only when a later one
	 * exists. With 3 entries, index 0 gives BACK off and NEXT on, index 1 turns both on, and index
	 * 2 gives BACK on and NEXT off. A single-entry list disables both, since size()-1 is 0.
	 */
	@Override
	protected void updateFooter() {

		// 親クラスの処理を実行
		super.updateFooter();

		// フッタモデルを取得
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");

		// ボタンの活性状態を変化させる
		if(currentIndex > 0 && currentIndex < selectErrorInfoList.size()) {
			footer.setEnableButton(SJctrFooterDataModel.Button.BACK, true);
		} else {
			footer.setEnableButton(SJctrFooterDataModel.Button.BACK, false);
		}

		if(currentIndex >= 0 && currentIndex < selectErrorInfoList.size() - 1) {
			footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
		} else {
			footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
		}

	}

	/**
	 * Listenerの初期化を行う。
	 *
	 */
	private void initListener() {

		// BACKボタン押下
		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.BACK, new SJctrMessageEventListener() {

			// The event and target model are ignored. backAction decrements only when currentIndex
			// is at least 1, then rebuilds and dirties the summary. At index 0 it only refreshes
			// the footer and logs a warning.
			@Override
			public void doMessageAction(
				SJctrMessageEvent event,
				SJctrDataObjectModel<?> dstModel
			) { backAction(); }

		});

		// NEXTボタン押下
		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.NEXT, new SJctrMessageEventListener() {

			// nextAction mirrors backAction and advances only while currentIndex+1 <= size-1. For
			// example, with 3 entries it moves from 1 to 2 but not past 2, and at the last index
			// it just refreshes the footer and logs.
			@Override
			public void doMessageAction(
				SJctrMessageEvent event,
				SJctrDataObjectModel<?> dstModel
			) { nextAction(); }

		});


	} // End of initListener


	/**
	 * BACKボタン処理
	 *
	 * 現在表示インデックスの更新
	 * 障害情報概要の制御
	 * フッタの制御
	 *
	 */
	private void backAction() {

		// 表示インデックスが0より小さくないことを確認
		if(currentIndex - 1 >= 0) {

			// 現在表示インデックスをデクリメント
			currentIndex--;

			// フッタの状態を更新
			updateFooter();

			// 障害情報概要モデルを取得
			SJctrAlertPropertiesSummaryModel summary = (SJctrAlertPropertiesSummaryModel)getDataObjectModel(KEY_SUMMARY);

			// 概要を作成
			summary.makeSummary(currentIndex);

			// 概要を更新
			summary.setDirty();
		} else {

			// フッタの状態を更新
			updateFooter();

			// ログに表示インデックスの出力
			SJctrLogUty.warn(SJctrAlertPropertiesDC.class.getSimpleName(),
							 "backAction", "currentIndex : " + currentIndex);
		}

	} // End of backAction


	/**
	 * NEXTボタン処理
	 *
	 * 現在表示インデックスの更新
	 * 障害情報概要の制御
	 * フッタの制御
	 *
	 */
	private void nextAction() {
		// 表示インデックスがリストサイズを超えないことを確認
		if(currentIndex + 1 <= selectErrorInfoList.size() - 1) {

			// 現在表示インデックスをインクリメント
			currentIndex++;

			// フッタの状態を更新
			updateFooter();

			// 障害情報概要モデルを取得
			SJctrAlertPropertiesSummaryModel summary = (SJctrAlertPropertiesSummaryModel)getDataObjectModel(KEY_SUMMARY);

			// 概要を作成
			summary.makeSummary(currentIndex);

			// 概要を更新
			summary.setDirty();
		} else {

			// フッタの状態を更新
			updateFooter();

			// ログに表示インデックスの出力
			SJctrLogUty.warn(SJctrAlertPropertiesDC.class.getSimpleName(),
							 "nextAction", "currentIndex : " + currentIndex + ","
									       + "selectErrorInfoList.size : "  + selectErrorInfoList.size());
		}

	} // End of nextAction



} // End of SJctrAlertPropertiesDC

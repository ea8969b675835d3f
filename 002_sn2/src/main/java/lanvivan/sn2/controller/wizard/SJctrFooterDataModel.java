/*
 * Models a wizard footer as a button group plus an optional next-task combo box, stored as child
 * data models under fixed keys. makeDataObject creates a button model only for each Button in the
 * option set given at construction. Pressing a button logs it and fires that button's message.
 * Each button's rollback check is recomputed from a permanent and a temporary set whenever its
 * data object is read. initNextTask fills the combo box from action definitions after
 * authorization checks and preselects the first enabled entry. If nothing ends up selected, NEXT
 * stays disabled for the life of the model, because setEnableButton ANDs its flag with
 * enableNextButton.
 */
package lanvivan.sn2.controller.wizard;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;

/**
 * SubWizardのフッター部のデータモデルクラス。
 *
 */
public class SJctrFooterDataModel extends SJctrSimpleDataModel {
	/*
	 * 定数定義
	 */
	/** 次のタスクキーのデータモデルのキー */
	public static final String KEY_NEXT_TASK = "COM_NEXT_TASK";
	/** ボタングループのキー */
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";

	/*
	 * Guidance ID定義
	 */
	private static final String GUID_CONTINUE_TO = "CONTINUE_TO";

	/** フッター部のボタン定義 */
	public enum Button {
		/**
		 * Each constant pairs the child key it uses inside the button group with the message fired
		 * when it is pressed.
		 */
		BACK("COM_BACK", SJctrWizardDataController.WIZ_MSG.BACK),
		NEXT("COM_NEXT", SJctrWizardDataController.WIZ_MSG.NEXT),
		FINISH("COM_FINISH", SJctrWizardDataController.WIZ_MSG.FINISH),
		APPLY("COM_APPLY", SJctrWizardDataController.WIZ_MSG.APPLY),
		CANCEL("COM_CANCEL", SJctrWizardDataController.WIZ_MSG.CANCEL),
		OK("COM_OK", SJctrWizardDataController.WIZ_MSG.OK),
		/**
		 * Shares the key "COM_CANCEL" with CANCEL, so getFooterButtonObject looks up the same
		 * child key for both.
		 */
		DLG_CANCEL("COM_CANCEL", SJctrWizardDataController.WIZ_MSG.DLG_CANCEL),
		CLOSE("COM_CLOSE", SJctrWizardDataController.WIZ_MSG.CLOSE),
		YES("COM_YES", SJctrWizardDataController.WIZ_MSG.YES),
		NO("COM_NO", SJctrWizardDataController.WIZ_MSG.NO);

		private final String key;
		private final SJctrNotifyState message;

		private Button(String key, SJctrNotifyState message) {
			this.key = key;
			this.message = message;
		}

		/**
		 * このボタンオブジェクトの設定キーを返す。
		 *
		 * @return 設定キー
		 */
		public String getKey() {
			return key;
		}

		/**
		 * このボタンに対応するメッセージを返す。
		 *
		 * @return メッセージ
		 */
		public SJctrNotifyState getMessage() {
			return message;
		}

	}

	/**
	 * Combo box whose items also carry a type of 0 and the action key that initNextTask turns back
	 * into an action through getNextTask.
	 */
	private static class NextTaskOption extends SJctrComboBoxDataModel {
		public NextTaskOption(int size) {
			super(size);
		}

		/**
		 * The "enabled" value set here is later overwritten by
		 * SJctrComboBoxDataModel.Item.setEnable in initNextTask.
		 */
		public HashMap<String, Object> createItem(String name, String label, String actionKey) {
			HashMap<String, Object> item = super.createItem(name, label);
			item.put("enabled", true);
			item.put("COM_TYPE", 0);
			item.put("COM_ACTKEY", actionKey);
			return item;
		}

	}
	/*
	 * 静的な既定ボタングループ
	 */
	/** Back/Next/Finish/Cancel */
	public static final Set<Button> BGO_WIZARD = Collections.unmodifiableSet(
	EnumSet.of(Button.BACK, Button.NEXT, Button.FINISH, Button.CANCEL));
	/** Back/Next/Apply/Cancel */
	public static final Set<Button> BGO_CONFIRM = Collections.unmodifiableSet(
	EnumSet.of(Button.BACK, Button.NEXT, Button.APPLY, Button.CANCEL));
	/** OK/Cancel */
	public static final Set<Button> BGO_OKCANCEL =
			Collections.unmodifiableSet(EnumSet.of(Button.OK, Button.DLG_CANCEL));
	/** Close */
	public static final Set<Button> BGO_CLOSE =
			Collections.unmodifiableSet(EnumSet.of(Button.CLOSE));
	/** OK */
	public static final Set<Button> BGO_OK = Collections.unmodifiableSet(EnumSet.of(Button.OK));
	/** Yes/No */
	public static final Set<Button> BGO_YESNO =
			Collections.unmodifiableSet(EnumSet.of(Button.YES, Button.NO));
	/** Yes/No/Cancel */
	public static final Set<Button> BGO_YESNOCANCEL =
			Collections.unmodifiableSet(EnumSet.of(Button.YES, Button.NO, Button.CANCEL));

	/** ボタングループの選択肢 */
	private final Set<Button> buttonGroupOption;

	/** Nextボタンの有効無効制御 */
	private boolean enableNextButton;

	/** ロールバックするボタンチェック設定(恒久的) */
	private final Set<Button> permanentRollBackCheck;

	/** ロールバックするボタンチェック設定(一時的) */
	private final Set<Button> temporaryRollBackCheck;

	/**
	 * <code>SJctrFooterDataModel</code>を構築する。
	 */
	public SJctrFooterDataModel() {
		this(BGO_WIZARD);
	}

	/**
	 * <code>SJctrFooterDataModel</code>を構築する。
	 *
	 * @param buttonGroupOption
	 *            ボタングループの選択肢。ここで指定したボタンのみが表示される。
	 */
	public SJctrFooterDataModel(Set<Button> buttonGroupOption) {
		this.buttonGroupOption = buttonGroupOption;
		this.enableNextButton = true;
		// OK starts in the permanent set, so an OK button reports a rollback check by default; the
		// temporary set starts empty. Both are mutable EnumSets so setRollBackCheck can add and
		// remove.
		permanentRollBackCheck = EnumSet.of(Button.OK);
		temporaryRollBackCheck = EnumSet.noneOf(Button.class);
		this.initListener();
	}

	private void initListener() {
		// CLOSEボタンを持たない場合、設定データでCLOSEが選択されていればCLOSEを通知する
		this.addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				doCloseAction(setObject);
			}
		});
	}

	/**
	 * Returns early when this footer has its own CLOSE button, since that button's select listener
	 * already fires the message, or when the input is not a data object. Otherwise it fires CLOSE
	 * only if the group data holds a selected entry under the CLOSE key.
	 */
	private void doCloseAction(Object setObject) {
		SJctrButtonDataModel closeButton = this.getFooterButtonObject(Button.CLOSE);
		if (null != closeButton || !(setObject instanceof SJctrDataObject)) {
			return;
		}
		SJctrDataObject setFooterData = (SJctrDataObject) setObject;
		Object groupData = setFooterData.getData(SJctrFooterDataModel.KEY_BUTTON_GROUP);
		if(false == groupData instanceof SJctrDataObject) {
			return;
		}
		SJctrDataObject setGroupData = (SJctrDataObject)groupData;
		String closeKey = Button.CLOSE.getKey();
		if(false == setGroupData.containsKey(closeKey)) {
			return;
		}

		// The cast requires the entry under the CLOSE key to be an SJctrSelectableDataObject; any
		// other type throws ClassCastException.
		SJctrSelectableDataObject buttonData = ((SJctrSelectableDataObject)setGroupData.getData(closeKey));
		if(false == SJctrButtonDataModel.isSelect(buttonData)) {
			return;
		}
		logUty.putlog("Select Footer Button", "Default CLOSE");
		this.fireMessageEvent(Button.CLOSE.getMessage());
	}

	/**
	 * Next butonが押された際の次のタスクキー(操作種別)を返す。
	 * <p>
	 * 選択されていない場合はnullを返す。
	 *
	 * @return 次のタスクキー(操作種別)
	 */
	public SJctrActionDefine getNextTask() {
		// Returns null when no combo was registered, either because initNextTask had an empty
		// array or dropped every action, or when nothing is selected. Otherwise the selected item
		// name, which is the action key, goes through SJctrActionDefine.valueOf.
		SJctrActionDefine retAction = null;
		NextTaskOption nextTask =
				(NextTaskOption) this.getDataModel(SJctrFooterDataModel.KEY_NEXT_TASK);
		if (nextTask != null) {
			String select = nextTask.getSelection();
			if (select != null) {
				retAction = SJctrActionDefine.valueOf(select);
			}
		}
		return retAction;
	}

	/**
	 * Nextボタンクリック時に行う次の操作リストを設定する
	 *
	 * @param actions
	 *            次の操作リスト
	 */
	public void initNextTask(SJctrActionDefine[] actions) {
		// An empty array leaves the model untouched: no combo is added and enableNextButton keeps
		// its current value.
		if (actions.length > 0) {
			NextTaskOption nextTaskOption = new NextTaskOption(actions.length);
			SJctrComUtility util = this.getComUtility();
			// Cleared after the first enabled item is selected, so later enabled items never
			// replace that preselection.
			boolean selectFlg = true;
			for (SJctrActionDefine action : actions) {
				String name = action.getActionKey();
				String pattern = util.getGuidance(GUID_CONTINUE_TO);
				String label = MessageFormat.format(pattern, action.getGuidance(util));
				String actionKey = action.getActionKey();
				HashMap<String, Object> item = nextTaskOption.createItem(name, label, actionKey);

				// 権限があり有効であるか
				int toolTip = 0;

				SJctrUserController uc = this.getDataController().getOwner();
				if (null != uc) {
					SJctrActionDefine actDefine = SJctrActionDefine.valueOf(actionKey);
					SJctrAuthorize authorize = actDefine.getAuthorize(uc);
					if (!authorize.chkResource()) {
						this.getLogUty().putlog("initNextTask",
								"chkResource NG: " + actionKey);
						// A failed resource check leaves the item out of the combo entirely,
						// rather than listing it as disabled.
						continue;
					} else {
						if (!authorize.chkRole()) {
							toolTip |= 2; // ロール権限なし
						}
						if (!authorize.chkPP()) {
							toolTip |= 4; // PPチェックNG
						}
					}
				} else {
					toolTip = 2;
					this.getLogUty().putlog("initNextTask",
							"uc is null.", 40000);
				}
				SJctrActionMenuModel.Item.setToolTip(item, toolTip);
				boolean enableFlg = false;
				enableFlg = 0 == toolTip;
				SJctrComboBoxDataModel.Item.setEnable(item, enableFlg);
				nextTaskOption.addItem(item);
				if (selectFlg && enableFlg) {
					// Listeners are switched off around the preselection so the initial choice is
					// not reported as a user change, then switched back on.
					nextTaskOption.setEnableListener(false);
					nextTaskOption.setSelection(name);
					selectFlg = false;
					nextTaskOption.setEnableListener(true);
				}
			}
			// With no surviving items nothing is stored under KEY_NEXT_TASK, so getNextTask
			// returns null.
			if (!nextTaskOption.getItemMap().isEmpty()) {
				this.addDataModel(KEY_NEXT_TASK, nextTaskOption);
			}
			String select = nextTaskOption.getSelection();
			// Covers both an empty combo and one whose items are all disabled. Nothing shown sets
			// the flag back to true, so NEXT cannot be re-enabled afterwards.
			if (select == null) {
				this.enableNextButton = false;
			}
		}
	}

	/**
	 * フッターボタンの押下可/不可を設定する。
	 *
	 * @param button
	 *            設定対象のフッターボタン
	 * @param flg
	 *            押下可/不可の指定(可の場合true)
	 */
	public void setEnableButton(Button button, boolean flg) {
		SJctrDataObjectModel<?> buttonGroup =
										this.getDataModel(SJctrFooterDataModel.KEY_BUTTON_GROUP);
		// Does nothing if makeDataObject has not yet built the group, or if the button is not in
		// the option set.
		if (buttonGroup != null) {
			String key = button.getKey();
			SJctrButtonDataModel buttonModel =
					(SJctrButtonDataModel) buttonGroup.getDataModel(key);
			if (buttonModel != null) {
				if (button == Button.NEXT) {
					// Example: a caller passes true while enableNextButton is false, so NEXT is
					// set disabled.
					flg &= enableNextButton;
				}
				buttonModel.setEnable(flg);
				this.setDirtyAll();
			}
		}
	}

	/**
	 * フッターボタンのロールバックチェックを設定する。
	 *
	 * @param button
	 *            設定対象のフッターボタン
	 * @param flg
	 *            ロールバックチェックの実行可/不可の指定(可の場合true)
	 */
	public void setRollBackCheck(Button button, boolean flg) {
		setRollBackCheck(button, flg, this.permanentRollBackCheck);
	}

	@Override
	protected void makeDataObject() {
		// Adds one child model per Button in the option set, keyed by Button.getKey; buttons
		// outside the option set get none.
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		this.addDataModel(KEY_BUTTON_GROUP, buttonGroup);

		for (Button button : Button.values()) {
			this.makeButton(button, buttonGroup);
		}
	}

	/**
	 * Same as setRollBackCheck but updates the temporary set.
	 */
	void setTemporaryRollBackCheck(Button button, boolean flg) {
		setRollBackCheck(button, flg, this.temporaryRollBackCheck);
	}

	private void makeButton(final Button button, SJctrSimpleDataModel buttonGroup) {
		if (this.buttonGroupOption.contains(button)) {
			// The rollback check is recomputed on each read as membership in either set, so
			// changes made after construction take effect on the next read.
			SJctrButtonDataModel buttonModel = new SJctrButtonDataModel() {
				@Override
				public Object getDataObject(SJctrDataObject inputObject) {
					boolean flg = false;
					flg |= permanentRollBackCheck.contains(button);
					flg |= temporaryRollBackCheck.contains(button);
					this.setRollBackCheck(flg);
					return super.getDataObject(inputObject);
				}
			};
			buttonModel.addItemSelectListener(new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					logUty.putlog("Select Footer Button", button.toString());
					fireMessageEvent(button.getMessage());
				}
			});
			buttonGroup.addDataModel(button.getKey(), buttonModel);
		}
	}

	private void setRollBackCheck(Button button, boolean flg, Set<Button> rollBackSet) {
		// Buttons outside the option set are ignored and the model is not marked dirty.
		if (this.buttonGroupOption.contains(button)) {
			if (flg) {
				rollBackSet.add(button);
			} else {
				rollBackSet.remove(button);
			}
			this.setDirtyAll();
		}
	}

	/**
	 * エリアに対応するフッターボタンオブジェクトを返す。
	 *
	 * @param button
	 *            フッターボタン定義
	 * @return エリアに対応するフッターボタンオブジェクト
	 */
	public SJctrButtonDataModel getFooterButtonObject(Button button) {
		// Returns null when the group is not yet built or the button is not in the option set;
		// doCloseAction relies on null to mean there is no CLOSE button.
		SJctrButtonDataModel buttonModel = null;
		SJctrDataObjectModel<?> buttonGroup = this.getDataModel(KEY_BUTTON_GROUP);
		if (buttonGroup != null) {
			String key = button.getKey();
			buttonModel = (SJctrButtonDataModel) buttonGroup.getDataModel(key);
		}
		return buttonModel;
	}
}

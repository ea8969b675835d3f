/*
 * Data controller for the CHAP users screen of a selected iSCSI target. It passes its display id
 * to the superclass and registers four data models under the public key strings: target summary,
 * CHAP user table, action menu and summary action menu.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.chapusers;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevSummaryActionMenuModel;
import lanvivan.sn2.controller.topwindow.port.SJctrIscsiTargetSummaryModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrIscsiTargetSelectDC;

public class SJctrIscsiTargetChapUsersDC extends
		SJctrIscsiTargetSelectDC
{
	private static final int DISP_ID = 1825;

	public static final String KEY_ISCSI_SUMMARY = "COM_ISCSI_SUMMARY";

	public static final String KEY_TABLE = "COM_TABLE";

	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	public static final String KEY_SUMACTION_MENU = "COM_SUMACTION_MENU";


	/**
	 * The models are registered inside the constructor, so every key can be looked up as soon as
	 * the object exists.
	 */
	public SJctrIscsiTargetChapUsersDC() throws SJcException
	{
		super(DISP_ID);
		initDataModel();
	}

	private void initDataModel()
	{
		addDataObjectModel(KEY_ISCSI_SUMMARY,
				new SJctrIscsiTargetSummaryModel());

		addDataObjectModel(KEY_TABLE,
				new SJctrIscsiTargetChapUsersTopTableModel());

		addDataObjectModel(KEY_ACTION_MENU,
				new SJctrIscsiTargetChapUsersActionMenuModel());

		// The summary action menu reuses the LDEV summary menu model rather than an iSCSI-specific
		// one.
		addDataObjectModel(KEY_SUMACTION_MENU,
				new SJctrLdevSummaryActionMenuModel());
	}
}

/*
 * Serializable holder for one edit of the three subsystem values, with the checkbox states as
 * "true"/"false" strings in the schk fields.
 */
package lanvivan.sn2.controller.wizard.information;

import java.io.Serializable;

/**
 * 管理下テーブルのキャッシュオブジェクト<br>
 * 各ステップのキャッシュデータを示す。<br>
 *
 */
public class SJctrEditSubsystemCache implements Serializable {

	public String Name = "";
	public String Contact = "";
	public String Location = "";

	public String schkName = ""; 
	public String schkContact = ""; 
	public String schkLocation = ""; 
}

/*
 * Serializable root of the confirm data shared across sub tabs; the settings DC caches one
 * instance, later read back.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.com;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;

/**
 * サブタブ横断しての確認情報コンテナの実装.
 * 各サブタブの確認情報の親になる.
 */
public class SJctrEditAuditLogSettingsConfirmData 
  extends SJctrMultiInheritedData implements Serializable {
  private static final long serialVersionUID = 1L;

  public SJctrEditAuditLogSettingsConfirmData() {
  }
}

package lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * <p>Edit Quorum Disks処理認証</p>
 * <p>[概要]処理内容<br>
 *   ・ロール、PPチェック<br>
 * </p>
 * 
 */
public class SJctrEditQuorumDisksAuthorize extends SJctrLReplicaAuthorizeBase {

   /**
    * ロールにより、対象の機能が有効かどうかの判定
    * 
    * @return ロールによることができる場合 true、
    * ロールによりできない場合 false
    */
   @Override
   protected boolean isEnableRole() {
      // ロールチェック
      SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
      
      boolean result = super.isEnableRole();
      // The result holds only when both the base role check passes and authority 50 is granted.
      result &= roleResource.checkAuthority(50);
      
      return result;
   }   

   /**
    * PPにより、対象の機能が有効かどうかの判定
    * 
    * @return PPによることができる場合 true、
    * PPによりできない場合 false
    */
   @Override
   protected boolean isEnablePP() {

      // PPチェック
      boolean result = super.isEnablePP();

      // No PP check is added beyond the one in the base class.
      return result;
   }
}

/*
 * Holds a role selection for the add-roles wizard: the chosen role details plus two
 * all-resource-group flags, current and before. compareTo first orders by role count, then checks
 * by name that every role here appears in the other selection. Neither flag takes part in the
 * comparison.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;

public class SJctrAddRolesData implements Serializable, Comparable<Object>
{
  /**
   * This stays null until it is set, and compareTo calls size() on it and on the other object's
   * list without a null check.
   */
  private List<SJctrRoleInfoDetail> roleInfoDetailList = null;
  private boolean m_bAllRsrcGp = false;
  /**
   * This is kept next to the current flag and set separately from it.
   */
  private boolean m_bAllRsrcGpBefore = false;

  
  public List<SJctrRoleInfoDetail> getRoleInfoDetailList()
  {
      return roleInfoDetailList;
  }
  public void setRoleInfoDetailList(List<SJctrRoleInfoDetail> roleInfoDetailList)
  {
      this.roleInfoDetailList = roleInfoDetailList;
  }
  public boolean getAllResourceGrp()
  {
      return (this.m_bAllRsrcGp);
  }
  public void setAllResourceGrp(boolean m_b)
  {
      this.m_bAllRsrcGp = m_b;
  }
  
  public boolean getAllResourceGrpBefore()
  {
      return (this.m_bAllRsrcGpBefore);
  }
  public void setAllResourceGrpBefore(boolean m_b_before)
  {
      this.m_bAllRsrcGpBefore = m_b_before;
  }

  @Override
  public int compareTo(Object obj)
  {
      int ret = 0;
      
      // A null argument also takes this path, because instanceof is false for null.
      if( !(obj instanceof SJctrAddRolesData) ){
          throw( new ClassCastException() );
      }
      
      SJctrAddRolesData addRolesData = (SJctrAddRolesData) obj;
      
      List<SJctrRoleInfoDetail> roleInfoDetailList = getRoleInfoDetailList();
      List<SJctrRoleInfoDetail> paramRoleInfoDetailList = addRolesData.getRoleInfoDetailList();
      
      Integer roleInfoDetailListSize = roleInfoDetailList.size();
      Integer paramRoleInfoDetailListSize = paramRoleInfoDetailList.size();
      
      // ロール数の比較
      ret = roleInfoDetailListSize.compareTo(paramRoleInfoDetailListSize);
      if( ret != 0 ){
          return( ret );
      }
      
      // 選択されたロールが同じか比較
      for( SJctrRoleInfoDetail roleInfoDetail :  roleInfoDetailList){
          //paramRoleInfoDetailList内の同じロール名がある場合はbChangeFlgをオンにする
          boolean bChangeFlg = false;
          // Matching is by role name only, so order does not matter: [A,B] against [B,A] gives 0,
          // while [A,B] against [A,C] gives -1 because B is not found. With duplicates the result
          // depends on direction: [A,A] against [A,B] gives 0, but [A,B] against [A,A] gives -1.
          for( SJctrRoleInfoDetail paramRoleInfoDetail : paramRoleInfoDetailList ){
              if(roleInfoDetail.getRoleName().compareTo( paramRoleInfoDetail.getRoleName() ) == 0){
                  bChangeFlg = true;
                  break;
              }
          }
          if(!bChangeFlg ){   // ロール名が一致しない場合はリスト中に含まれていない
              // When the sizes are equal but the names differ, the result is -1 in both
              // directions, never 1.
              ret = -1;
              break;
          }
      }
      
      return( ret );
  }
  
}

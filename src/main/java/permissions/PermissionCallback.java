package permissions;

import java.util.ArrayList;

/**
 * 权限请求结果: granted is told whether every permission was granted, denied whether any was refused for good.
 */
public interface PermissionCallback {

	void onGranted(ArrayList<String> permissions, boolean all);

	void onDenied(ArrayList<String> permissions, boolean never);
}

package com.zaldelor.pad.ui.stokin;

/**
 * 商米设备上的衣物拍照。与CameraActivity只差在设备上，拍照同样交给系统相机。
 */
public class CameraSunMiActivity extends CameraActivity {
}

/* Stand-in for the Sunmi printer service's ICallback (woyou.aidlservice.jiuiv5 AIDL, not served):
 * callers pass null, so it declares nothing. */
package woyou.aidlservice.jiuiv5;

public interface ICallback {
}

// Stand-in for the ad SDK's initialisation listener.
package adinit;

public interface OnInitCompleteListener {
    void onInitComplete(InitStatus status);
}

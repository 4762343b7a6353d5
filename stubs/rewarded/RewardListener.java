// Stand-in for the rewarded-ad library's listener (ad services are not rebuilt).
package rewarded;

public interface RewardListener {
    void onRewarded();
}

/*
 * A callback that lets BeeEatingGoal notify the mob after a bee is eaten.
 */
package cz.zalvovel.entity.ai;

/**
 * Mob, který umí sežrat včelu; volá se po sežrání.
 */
public interface BeeEater {
	void onBeeEaten();
}

/*
 * Keeps one character's animation counters and advances them by one tick per call. Playerrun is a
 * small state machine on MotionStatue: state 0 runs idle blinking, states 1 and 2 cycle
 * MotionIndex through 0, 1, 2, and state 3 alternates it between 0 and 1. The non-idle states
 * count MotionTime down and fall back to state 0 when it runs out, so other code must set
 * MotionStatue and MotionTime to start them. Bodyrun runs a separate body-wave timer.
 */
package unnamed;

import websurf.mobile.GameUtil;

public class character implements Gamenode {

    int MotionIndex;//主角當前動作
    int MotionStatue; //動作標記
    int MotionTime; //動作時間
    int BlineTime; //眨眼動作
    int Dir; //角色方向

    int BodyTime; //腳時間控制
    int BodyWaveTime; //波動
    int ClothesIndex; //角色打扮Index

    boolean EsobiSuperMode; //角色無敵效果
    boolean m_bEyes;

    public character() {
        MotionIndex = 0;//主角動作
        MotionStatue = 0; //動作標記
        MotionTime = 0; //動作時間
        BlineTime = 0;
        Dir = 0;
        BodyTime = 0;
        BodyWaveTime = 0;
        ClothesIndex = 0;
        EsobiSuperMode = false;
        m_bEyes = false;
    }

    public void Init() {
        EsobiSuperMode = false;
        MotionStatue = 0;
        MotionTime = 0;
        MotionIndex = 0;
        BlineTime = 0;
        Dir = 0;
    }

    public void Playerrun() {
        if (MotionStatue == 0) {
            BlineTime++;
            // Clearing the flag on every idle tick means a blink turned on below lasts exactly one
            // tick.
            if (m_bEyes) {
                m_bEyes = false;
            }
            if (BlineTime >= 8) {
                if (GameUtil.getRandomInt(2) == 0) {
                    m_bEyes = !m_bEyes;
                }
                BlineTime = 0;
            }
        } else if (MotionStatue == 3) {
            MotionIndex = (MotionIndex == 0) ? 1 : 0;
            MotionTime--;
            if (MotionTime <= 0) {
                MotionStatue = 0;
                MotionTime = 0;
                // Finishing state 3 is the only shown place that turns EsobiSuperMode on; Init
                // turns it off.
                EsobiSuperMode = true;
            }
        } else if (MotionStatue == 2) {
            MotionIndex = (MotionIndex + 1 <= 2) ? MotionIndex + 1 : 0;
            MotionTime--;

            if (MotionTime <= 0) {
                MotionStatue = 0;
                MotionTime = 0;
            }
        } else if (MotionStatue == 1) {
            MotionIndex = (MotionIndex + 1 <= 2) ? MotionIndex + 1 : 0;
            MotionTime--;

            if (MotionTime <= 0) {
                MotionStatue = 0;
                MotionTime = 0;
            }
        }
    }

    public void Bodyrun(int Sec, int Tempo) {

        // Testing BodyTime - 1 reloads one tick early, so with Sec 3 BodyTime cycles 6, 5, 4, 3,
        // 2, 1 and reloads, a period of 2 * Sec calls; a new object (BodyTime 0) reloads on its
        // first call, and Init never resets this timer.
        if (BodyTime - 1 <= 0) {
            BodyTime = 2 * Sec;
            BodyWaveTime = 0;
        } else {
            BodyTime--;
            BodyWaveTime++;
            if (BodyWaveTime >= Tempo) {
                BodyWaveTime = 0;
            }
        }
    }
}

/*
 * Runs a fixed-point particle burst and draws it frame by frame. Animation must be called first:
 * it allocates particleNum + 1 slots and clip rectangles, scales gravity and launch power, and
 * places the particles at the emitter through CreateParticles. Each play call draws every
 * particle, then steps its motion and lifetime; its index argument picks the mode: 0 respawns
 * expired particles, 1 relaunches the whole burst once all expire, and 2 or more draws a layer
 * through _jpa and reports through STOPvar when all have left the screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import websurf.mobile.GameUtil;

public class prjParticle {
    int SCREEN_WIDTH;
    int SCREEN_HEIGHT;
    boolean STOPvar;
    int XPos;
    int YPos;
    int Power;
    int XGrav;
    int YGrav;
    boolean GroundCol;
    int ParticleType;
    int ParticleNum;
    int max = 1000, runprj;
    int c_syle = 0;
    int delaytime;
    int[][] clipRects;
    JavaPhoneAnimation _jpa;
    PARTICLE[] Particles;

    public prjParticle(int WIDTH, int HEIGHT, JavaPhoneAnimation jpa) {
        SCREEN_WIDTH = WIDTH;
        SCREEN_HEIGHT = HEIGHT;
        _jpa = jpa;
    }

    /**
     * Fills slots 1 to ParticleNum; each velocity is getRandomInt(2 * Power) shifted down by
     * Power, so it spreads around zero on both axes, and the lifetime is 30 minus
     * getRandomInt(29).
     */
    public void CreateParticles() {
        for (int i = 1; i <= ParticleNum; i++) {
            Particles[i].X = XPos;
            Particles[i].Y = YPos;
            int rndom = Power * 2;
            Particles[i].XMov = -Power + GameUtil.getRandomInt(rndom);
            Particles[i].YMov = -Power + GameUtil.getRandomInt(rndom);
            Particles[i].XGrav = 0;
            Particles[i].YGrav = 0;
            Particles[i].LifeTime = 30 - GameUtil.getRandomInt(29);
            Particles[i].ySwitch = false;
            Particles[i].index = GameUtil.getRandomInt(7);
        }
    }

    /**
     * Scaling uses integer division of max by f[0], f[1] and f[2]: with slPower 5 and f[2] 100,
     * Power is 5 * (1000 / 100) = 50. An f entry above 1000 gives a factor of 0, and an entry of 0
     * throws ArithmeticException.
     */
    public void Animation(int x, int y, int slGravX, int slGravY, int slPower, int particleNum, int[] f, int w, int h) {
        STOPvar = false;
        Particles = null;
        Particles = new PARTICLE[particleNum + 1];
        for (int i = 0; i < Particles.length; i++) {
            Particles[i] = new PARTICLE();
        }
        XGrav = slGravX * (max / f[0]);
        YGrav = slGravY * (max / f[1]);
        Power = slPower * (max / f[2]);

        ParticleNum = particleNum;
        clipRects = null;
        clipRects = new int[ParticleNum + 1][4];

        for (int i = 0; i <= ParticleNum; i++) {
            // Each particle gets a 4 by 4 clip rectangle at a random offset within w by h, copied
            // into _jpa.clipxy before each DrawLayer call.
            clipRects[i][0] = GameUtil.getRandomInt(w);
            clipRects[i][1] = GameUtil.getRandomInt(h);
            clipRects[i][2] = 4;
            clipRects[i][3] = 4;
        }
        // Positions are kept in thousandths of a pixel, e.g. x 40 becomes 40000, so velocities
        // move particles by fractions of a pixel.
        XPos = x * max;
        YPos = y * max;
        CreateParticles();
    }

    /**
     * lifeTime is not read. Y is inverted, so y=0 is the bottom of the screen.
     */
    private void DrawParticleAlternative(Graphics g, int particleX, int particleY, int lifeTime, int index, int i, int node,
            int page, int frame, int layer) {
        int v = 0;
        int x = 0;
        g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
        if (index < 2) {
            int iGrey = 255;
            switch (c_syle) {
                case 0:
                    g.setColor(iGrey, iGrey, iGrey);
                    break;
                case 1:
                    g.setColor(iGrey, 0, 0);
                    break;
                case 2:
                    g.setColor(0, iGrey, 0);
                    break;
                case 3:
                    g.setColor(0, 0, iGrey);
                    break;
                case 4:
                    g.setColor(iGrey, iGrey, 0);
                    break;
                case 5:
                    g.setColor(iGrey, 0, iGrey);
                    break;
                case 6:
                    g.setColor(0, iGrey, iGrey);
                    break;
            }
            // For example, with SCREEN_HEIGHT 320 and particleY 100000, this gives a screen row of 220.
            v = (SCREEN_HEIGHT * max) - particleY;
            v /= max;
            x = particleX / max;
            g.drawLine(x, v, x, v);
        } else if (index == 3) {
            v = (SCREEN_HEIGHT * max) - particleY;
            v /= max;
            x = particleX / max;
            // Any particle drawn less than 20 px below the screen bottom clears STOPvar, which
            // play sets before the particles are drawn.
            for (int p = 0; p < 4; p++) {
                _jpa.clipxy[p] = clipRects[i][p];
            }
            _jpa.DrawLayer(g, null, x, v, node, page, frame, layer);
            if (v < SCREEN_HEIGHT + 20) {
                STOPvar = false;
            }
        } else {
            v = (SCREEN_HEIGHT * max) - particleY;
            v /= max;
            x = particleX / max;
            for (int p = 0; p < 4; p++) {
                _jpa.clipxy[p] = clipRects[i][p];
            }
            _jpa.DrawLayer(g, null, x, v, node, page, frame, layer);
            if (v < SCREEN_HEIGHT + 20) {
                STOPvar = false;
            }
        }
    }

    public void play(Graphics g, int index, int node, int page, int frame, int layer) {
        runprj = 0;
        c_syle = GameUtil.getRandomInt(6);
        // For indices below 2 STOPvar is false and stays so; for 2 and up it ends the loop true
        // only if every particle was drawn at row SCREEN_HEIGHT + 20 or lower.
        STOPvar = index >= 2;
        // Each particle is drawn before it moves, so the first frame after Animation shows every
        // particle at the emitter.
        for (int i = 1; i <= ParticleNum; i++) {
            DrawParticleAlternative(g, Particles[i].X, Particles[i].Y, Particles[i].LifeTime, index, i, node, page,
                    frame, layer);
            // X moves by its launch velocity plus a per-particle drift that grows by XGrav each
            // frame, e.g. XMov 50 and XGrav 10 give steps of 50, 60, 70.
            Particles[i].X = Particles[i].X + Particles[i].XMov;
            Particles[i].X = Particles[i].X + Particles[i].XGrav;
            Particles[i].XGrav = Particles[i].XGrav + XGrav;
            if (Particles[i].ySwitch == false) {
                Particles[i].Y = Particles[i].Y + Particles[i].YMov;
                Particles[i].Y = Particles[i].Y + Particles[i].YGrav;
                Particles[i].YGrav = Particles[i].YGrav + YGrav;
            } else if (Particles[i].ySwitch) {
                Particles[i].Y = Particles[i].Y - Particles[i].YMov;
                Particles[i].Y = Particles[i].Y - Particles[i].YGrav;
                Particles[i].YGrav = Particles[i].YGrav - YGrav;
                Particles[i].YGrav *= 2;
            }
            // Y counts upward from the bottom edge, so Y below 0 is past the bottom; the bounce
            // happens only when GroundCol is set.
            if (Particles[i].Y < 0 && GroundCol == true) {
                Particles[i].ySwitch = true;
            }
            if (Particles[i].LifeTime > 0) {
                Particles[i].LifeTime = Particles[i].LifeTime - 1;
                runprj = 1;
            } else {
                // Only index 0 respawns an expired particle on its own, giving it a longer
                // lifetime of 100 minus getRandomInt(30) and keeping its old index value.
                if (index == 0) {
                    Particles[i].X = XPos;
                    Particles[i].Y = YPos;
                    int rndom = Power * 2;
                    Particles[i].XMov = -Power + GameUtil.getRandomInt(rndom);
                    Particles[i].YMov = -Power + GameUtil.getRandomInt(rndom);
                    Particles[i].XGrav = 0;
                    Particles[i].YGrav = 0;
                    Particles[i].LifeTime = 100 - GameUtil.getRandomInt(30);
                    Particles[i].ySwitch = false;
                }
            }
        }

        // Only index 1 passes, and only after a frame in which no particle had lifetime left. With
        // Y counted upward, height 320 and a random r give YPos (160 + r) * 1000, drawn at row 160
        // - r, in the top half.
        if (index > 0 && index < 2 && runprj == 0) {
            XPos = GameUtil.getRandomInt(SCREEN_WIDTH) * max;
            YPos = (SCREEN_HEIGHT / 2 + GameUtil.getRandomInt(SCREEN_HEIGHT / 2)) * max;
            for (int p = 0; p < Particles.length; p++) {
                Particles[p].X = XPos;
                Particles[p].Y = YPos;
                int rndom = Power * 2;
                Particles[p].XMov = -Power + GameUtil.getRandomInt(rndom);
                Particles[p].YMov = -Power + GameUtil.getRandomInt(rndom);
                Particles[p].XGrav = 0;
                Particles[p].YGrav = 0;
                Particles[p].LifeTime = 30 - GameUtil.getRandomInt(29);
                Particles[p].index = GameUtil.getRandomInt(7);
                Particles[p].ySwitch = false;
            }
            c_syle = GameUtil.getRandomInt(6);
        }
    }
}

/*
 * Interface for lifecycle calls (start, pause, stop, reset) plus level, speed and message setters
 * and an isActive query.
 */
package com.dordevex.knight.studioz.sprite;

public interface StateListener {
    public void start();

    public void setLevel(int level);

    public void setMessage(String msg);

    public void pause();

    public void setSpeed(int meterspersec);

    public boolean isActive();

    public void reset();

    public void stop();
}

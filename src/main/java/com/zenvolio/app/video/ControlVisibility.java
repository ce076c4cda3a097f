/*
 * Three-state visibility value, idle, shown or hidden, with no behavior attached.
 */
package com.zenvolio.app.video;

enum ControlVisibility {
    Idle, Show, Hide
}

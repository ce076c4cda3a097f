/*
 * Three player states: idle, preparing and prepared.
 */
package com.zenvolio.app.fragment;

enum PlayerState2 {
    PLAYER_IDLE,
    PLAYER_PREPARING,
    PLAYER_PREPARED
}

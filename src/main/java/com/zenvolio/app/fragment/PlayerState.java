package com.zenvolio.app.fragment;

enum PlayerState {
    PLAYER_IDLE,
    PLAYER_PREPARING,
    PLAYER_PREPARED
}

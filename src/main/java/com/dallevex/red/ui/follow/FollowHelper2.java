package com.dallevex.red.ui.follow;

/**
 * The follow helper of the other version's pages (a post's author on the trend detail page, the
 * user on a home page). Those pages create, bind and use it in bodies hidden by the protection
 * shell (StartShell); their visible code only names the type, so it holds no members of its own.
 */
public class FollowHelper2 {
}

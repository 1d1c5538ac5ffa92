/*
 * Stores a NewsRepository provider and defers the lookup to get(). As the raw Provider type, get()
 * returns Object, which callers must cast to NewsDetailsViewModel.
 */
package app.news.details;

import app.data.repository.news.NewsRepository;

import javax.inject.Provider;

/**
 * Returns a new NewsDetailsViewModel on every get(), using the current NewsRepository.
 */
public final class NewsDetailsViewModelProvider implements Provider {
    public final Provider<NewsRepository> newsRepositoryProvider;

    public NewsDetailsViewModelProvider(Provider<NewsRepository> newsRepositoryProvider) {
        this.newsRepositoryProvider = newsRepositoryProvider;
    }

    @Override
    public Object get() {
        return new NewsDetailsViewModel(newsRepositoryProvider.get());
    }
}

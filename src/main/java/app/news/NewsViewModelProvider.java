package app.news;

import app.data.repository.news.NewsRepository;

import javax.inject.Provider;

/**
 * Returns a new NewsViewModel on every get(), using the current NewsRepository.
 */
public final class NewsViewModelProvider implements Provider {
    public final Provider<NewsRepository> newsRepositoryProvider;

    public NewsViewModelProvider(Provider<NewsRepository> newsRepositoryProvider) {
        this.newsRepositoryProvider = newsRepositoryProvider;
    }

    @Override
    public Object get() {
        return new NewsViewModel(newsRepositoryProvider.get());
    }
}
